// Stand-in for a media3 output specification under an obfuscated name.
package u1

class y_2
