// Stand-in for EasyPermissions (pub.devrel.easypermissions), written for this project from the app's calls.
// Marks a no-argument method that EasyPermissions runs once every permission of the request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    /** The request code whose full grant triggers the annotated method. */
    int value();
}
