/*
 * Turns reflection declarations into callable objects by visiting them, with each result bound to
 * the given container. Functions become KFunctionImpl. Properties become one of six
 * implementations, chosen by whether they are var and by how many receivers they take.
 */
package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.FKavd

internal open class CallableCreator(val container: KDeclarationContainerImpl) : DescriptorVisitor<KCallableImpl<*>, Unit>() {
    override fun visitPropertyDescriptor(descriptor: PropertyDeclaration, data: Unit): KCallableImpl<*> {
        // One is counted for a dispatch receiver and one for an extension receiver. A member
        // extension property has both, giving 2.
        val receiverCount = (if (descriptor.getDispatchReceiverParameter() != null) 1 else 0) +
                (if (descriptor.getExtensionReceiverParameter() != null) 1 else 0)

        // A var maps to the mutable variant with the same receiver count.
        if (descriptor.isVar()) {
            if (receiverCount == 0) return KMutableProperty0Impl<Any?>(container, descriptor)
            if (receiverCount == 1) return KMutableProperty1Impl<Any?, Any?>(container, descriptor)
            if (receiverCount == 2) return KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)
        }
        else {
            if (receiverCount == 0) return KProperty0Impl<Any?>(container, descriptor)
            if (receiverCount == 1) return KProperty1Impl<Any?, Any?>(container, descriptor)
            if (receiverCount == 2) return KProperty2Impl<Any?, Any?, Any?>(container, descriptor)
        }

        // Reached only if no branch above returned; the sum above is always 0, 1 or 2.
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun visitFunctionDescriptor(descriptor: FKavd, data: Unit): KCallableImpl<*> =
        KFunctionImpl(container, descriptor)
}
