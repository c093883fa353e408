/*
 * Holds the ClassIds of several JVM annotation-related names and checks a binary class for a
 * repeatable annotation by running a visitor over it and recording whether a matching ClassId was
 * reported.
 */
package unnamed

internal object RepeatableAnnotationFinder {

    /**
     * The LinkedHashSet keeps the listed order and drops any duplicates.
     */
    val annotationClassIds: Set<ClassId> =
        listOf(JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION,
            JvmAnnotationNames.DEPRECATED_ANNOTATION,
            JvmAnnotationNames.RETENTION_POLICY_ENUM,
            JvmAnnotationNames.TARGET_ELEMENT_TYPE).mapTo(LinkedHashSet(), ClassId::topLevel)
    val repeatableAnnotationId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    internal fun hasRepeatableAnnotation(klass: KotlinBinaryClass): Boolean {
        var result = false
        // The method returns whatever result holds after visitFieldAnnotations returns, so it is
        // true only if the visitor was given RepeatableAnnotationNames.annotationId during that
        // call.
        klass.visitFieldAnnotations(object : KotlinBinaryClass.KotlinClassVisitor {
            override fun visitMethod(classId: ClassId, source: SourceElement): KotlinBinaryClass.AnnotationVisitor? {
                return if (classId == RepeatableAnnotationNames.annotationId) {
                    result = true
                    null
                } else {
                    null;
                }
            }
            override fun visitEnd() {}
        }, null)
        return result
    }

}
