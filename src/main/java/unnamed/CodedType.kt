/*
 * Pairs a mutable integer code with a mutable type string.
 */
package unnamed

class CodedType(var code: Int, var type: String)
