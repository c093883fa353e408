/*
 * Writes typed values as query parameters on the builder that urlBuilder() returns. A null value
 * makes no call, so any earlier value for that name stays as it is.
 */
package unnamed

open class QueryParamWriter: PushParamBase() {
    override fun addBooleanParam(name: String, value: Boolean?) {
        // Booleans and numbers are written through toString, so true becomes "true" and 3.5
        // becomes "3.5".
        if (value != null) urlBuilder().setQueryParameter(name, value.toString())
    }

    override fun addParam(name: String, value: String?, encoded: Boolean) {
        if (value == null) return
        if (encoded) urlBuilder().setEncodedQueryParameter(name, value)
        else urlBuilder().setQueryParameter(name, value)
    }

    override fun addStringParam(name: String, value: String?) {
        if (value == null) return
        urlBuilder().setQueryParameter(name, value)
    }

    override fun addNumberParam(name: String, value: Number?) {
        if (value == null) return
        urlBuilder().setQueryParameter(name, value.toString())
    }
}
