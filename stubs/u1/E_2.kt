// Stand-in for media3's SurfaceInfo under an obfuscated name.
package u1

class E_2
