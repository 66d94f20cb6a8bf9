// Stand-in for the gallery picker io.valuesfeng.picker, written for this project from the app's
// calls: its thumbnail loader through Glide. The gallery never opens here, so it loads nothing.
package io.valuesfeng.picker.engine;

public class GlideEngine {
}
