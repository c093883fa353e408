/*
 * Wraps another ExtractorInput and forwards every call to it with the same arguments, returning
 * its results and letting its exceptions pass through. Subclasses can override single methods
 * while the rest keep the wrapped input's behaviour. Read position, peek position and length all
 * belong to the delegate, and the wrapper holds no state besides that reference.
 */
package unnamed;

import java.io.IOException;

/**
 * 委托 ExtractorInput
 */
public class DelegatingExtractorInput implements ExtractorInput {

    /**
     * Set once in the constructor and never replaced, so every call for the wrapper's life goes to
     * the same input.
     */
    public final ExtractorInput delegate;

    public DelegatingExtractorInput(ExtractorInput input) {
        this.delegate = input;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length)
            throws IOException {
        delegate.peekFully(target, offset, length);
    }

    @Override
    public boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        // The delegate's boolean result is returned unchanged, whether it reports data read or end
        // of input.
        return delegate.readFullyOrEnd(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return delegate.peekFullyOrEnd(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean trySkipFully(int length, boolean allowEndOfInput) throws IOException {
        return delegate.trySkipFully(length, allowEndOfInput);
    }

    @Override
    public int peekBytes(byte[] target, int offset, int length) throws IOException {
        return delegate.peekBytes(target, offset, length);
    }

    @Override
    public long getPeekPosition() {
        return delegate.getPeekPosition();
    }

    @Override
    public long getLength() {
        return delegate.getLength();
    }

    @Override
    public long getPosition() {
        return delegate.getPosition();
    }

    @Override
    public void skipFully(int length) throws IOException {
        delegate.skipFully(length);
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        delegate.advancePeekPosition(length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return delegate.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        delegate.readFully(target, offset, length);
    }


    @Override
    public void resetPeekPosition() {
        delegate.resetPeekPosition();
    }

    @Override
    public int skip(int length) throws IOException {
        return delegate.skip(length);
    }

    @Override
    public boolean trySkip(int length, boolean allowEndOfInput) throws IOException {
        return delegate.trySkip(length, allowEndOfInput);
    }

    @Override
    public <E extends Throwable> void seekOrThrow(long position, E ifSeekFails) throws E {
        // The generic exception type passes straight through, so the caller gets whatever type
        // ifSeekFails has.
        delegate.seekOrThrow(position, ifSeekFails);
    }

}
