// Stand-in for a Hilt-generated application entry-point interface (a marker).
package entry

interface AppEntryPoint
