// Stand-ins for kotlin's Function0 (a_2) and Function2 (e_2) under obfuscated names.
package R4

interface a_2 : () -> Any?

interface e_2 : (Any?, Any?) -> Any?
