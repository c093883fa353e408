package unnamed;

public final class ResourceKey {
    public final Object model;
    public final CacheSignature signature;

    public volatile boolean valid;

    public ResourceKey(Object model, CacheSignature signature) {
        this.model = model;
        this.signature = signature;
        valid = true;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof ResourceKey) &&
                (((ResourceKey) o).model == model) &&
                (signature.equals(((ResourceKey) o).signature));
    }

    @Override
    public int hashCode() {
        return model.hashCode() + signature.key.hashCode();
    }
}
