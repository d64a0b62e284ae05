// Stand-in for App Inventor's YAIL runtime: the current form, setting properties and calling methods
// of its components by name with coerced values, and the primitives that open and close screens.
package com.google.youngandroid;

import android.app.Activity;
import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  /** The extra of a closed screen's result intent that holds its value. */
  public static final String RESULT_NAME = "result";
  public static final runtime $instance = new runtime();
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);
  public static final ModuleMethod close$Mnscreen$Mnwith$Mnvalue = new ModuleMethod($instance, 2, "close-screen-with-value", 4097);

  /** Sets the module up: a built app, not the REPL companion. */
  @Override
  public void run() {
    $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(lookup(component), property)).apply1(coerce(value, type));
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(lookup(component), method)).applyN(coerceAll(args, types));
  }

  /**
   * The name is ignored in this stub, unlike App Inventor, which names the primitive in the error
   * raised when its arguments cannot be coerced.
   */
  public static Object callYailPrimitive(Procedure primitive, Object args, Object types, String name) throws Throwable {
    return primitive.applyN(coerceAll(args, types));
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    environment().put(name, value);
  }

  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookup(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    addToCurrentFormEnvironment((Symbol) componentName, component);
    return Scheme.applyToArgs.apply1(initThunk);
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg) {
    Form form = (Form) $Stthis$Mnform$St;
    if (method.selector == 1) {
      form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + arg));
    } else {
      // The value is kept as a plain string under result here, unlike App Inventor, which stores
      // it JSON-encoded under its own extra name.
      form.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_NAME, String.valueOf(arg)));
      form.finish();
    }
    return null;
  }

  private static Environment environment() throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
  }

  private static Object lookup(Object name) throws Throwable {
    Environment environment = environment();
    if (!environment.isBound((Symbol) name)) {
      throw new YailRuntimeError("There is no component named " + name, "Unknown Component");
    }
    return environment.get((Symbol) name);
  }

  /** Each value of the list args coerced to the type at the same place in the list types. */
  private static Object[] coerceAll(Object args, Object types) {
    ArrayList<Object> coerced = new ArrayList<>();
    for (; args != LList.Empty; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr()) {
      coerced.add(coerce(((Pair) args).getCar(), ((Pair) types).getCar()));
    }
    return coerced.toArray();
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        if (value != null) {
          return value.toString();
        }
        break;
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
          break;
        }
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      // Other type names, such as list or component, pass the value through unchecked in this
      // stub, unlike App Inventor, which coerces or rejects them.
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not of the type " + type, "Bad Value");
  }
}
