/*
 * Reads a Context's user id by reflectively calling its hidden getUserId method through one shared
 * reflector instance.
 */
package hiddenapi;

import android.content.Context;

public abstract class UserIdProvider {

  private static final UserIdReflector reflector = new UserIdReflector();

  public static int getUserId(Context context) {
    return reflector.getUserId(context);
  }

  private static class UserIdReflector {

    int getUserId(Context context) {
      return (int) Reflection2.invokeMethod(context, "getUserId");
    }
  }
}
