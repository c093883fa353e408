package unnamed

object CollectionSettings {
    @JvmField
    val p_convert_arg_to_set_in_removeAll: Boolean = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false
}
