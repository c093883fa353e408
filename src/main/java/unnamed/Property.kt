package unnamed

interface Property<D, E, V> : TwoReceiverProperty<D, E, V>, ValueProperty<V> {

    /**
     * Takes both receivers plus the value, matching set, and returns VoidResult instead of a
     * value.
     */
    interface Setter<D, E, V> : ValueProperty.Setter<V>, ThreeArgFunction<D, E, V, VoidResult>

    /**
     * Получение сеттер для этого свойства
     *
     * Getting the setter for this property
     */
    override val setter: Property.Setter<D, E, V> // уточняем возвращаемый тип // we clarify the return type

    /**
     * Установка значения этого свойства для двух получателей.
     *
     * Sets the value of this property for the two receivers.
     */
    operator fun set(receiver1: D, receiver2: E, value: V): Unit

}
