// Working replacement for AndroidAutoSize (me.jessyan.autosize), which no registry serves: own code. Nothing
// here rescales screens, so the marker has nothing to cancel.
package me.jessyan.autosize.internal;

/** Marks a screen that keeps the system's density instead of an adapted one. */
public interface CancelAdapt {
}
