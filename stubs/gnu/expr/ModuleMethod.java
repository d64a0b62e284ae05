// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure whose body is its module's case for selector.
package gnu.expr;

import gnu.mapping.Procedure;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  private final Object name;
  // The low 12 bits are the fewest arguments, the rest the most (-1: any number).
  private final int numArgs;
  private final HashMap<String, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int most = numArgs >> 12;
    if (args.length < (numArgs & 0xFFF) || (most >= 0 && args.length > most)) {
      // A wrong argument count throws IllegalArgumentException here; Kawa throws WrongArguments.
      throw new IllegalArgumentException(args.length + " arguments given to " + name);
    }
    switch (args.length) {
      case 0:
        return module.apply0(this);
      case 1:
        return module.apply1(this, args[0]);
      case 2:
        return module.apply2(this, args[0], args[1]);
      case 3:
        return module.apply3(this, args[0], args[1], args[2]);
      case 4:
        return module.apply4(this, args[0], args[1], args[2], args[3]);
      default:
        return module.applyN(this, args);
    }
  }
}
