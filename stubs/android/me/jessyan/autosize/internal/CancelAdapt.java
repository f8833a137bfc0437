// Replaces AndroidAutoSize's CancelAdapt (me.jessyan.autosize, not served): a stand-in marker; activities with it keep the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
