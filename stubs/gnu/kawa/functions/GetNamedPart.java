// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: (object:name) gives a procedure calling that
// public method of the object, numbers passed on as the method's primitive parameter types.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object object = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] methodArgs) throws Throwable {
          for (Method method : object.getClass().getMethods()) {
            // The first public method with this name and argument count wins here, whatever its
            // parameter types, unlike Kawa, which picks among overloads by the argument types.
            if (method.getName().equals(name) && method.getParameterCount() == methodArgs.length) {
              return invoke(object, method, methodArgs);
            }
          }
          throw new NoSuchMethodException(name + " with " + methodArgs.length + " arguments in " + object.getClass());
        }
      };
    }
  };

  private static Object invoke(Object object, Method method, Object[] args) throws Throwable {
    Class<?>[] types = method.getParameterTypes();
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Number) {
        Number number = (Number) args[i];
        if (types[i] == int.class) {
          args[i] = number.intValue();
        } else if (types[i] == float.class) {
          args[i] = number.floatValue();
        } else if (types[i] == double.class) {
          args[i] = number.doubleValue();
        } else if (types[i] == long.class) {
          args[i] = number.longValue();
        }
      }
    }
    try {
      return method.invoke(object, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
