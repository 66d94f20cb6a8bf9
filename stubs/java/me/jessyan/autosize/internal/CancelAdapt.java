// Stand-in for AutoSize (me.jessyan.autosize), written for this project from the app's calls.
// Marker for screens that opt out of automatic size adaptation; there is no AutoSize here, so it only marks.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
