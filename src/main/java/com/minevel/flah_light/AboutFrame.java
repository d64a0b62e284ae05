/*
 * Routes Scheme-side calls on the screen's ModuleMethod objects to the owning About form. Each
 * ModuleMethod carries a selector number set in About's constructor. The matchN methods check the
 * argument types for that selector and store the arguments in the CallContext; the applyN methods
 * switch on the same selector to call the matching About method or static thunk. Selectors not
 * handled here fall through to ModuleBody, so the numbers used here and in About's constructor
 * must agree.
 */
package com.minevel.flah_light;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class AboutFrame extends ModuleBody {
  /**
   * The form every instance case forwards to; About's constructor sets it before creating any
   * ModuleMethod, and without an owner those cases would fail with NullPointerException.
   */
  About owner;

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 1:
        result = this.owner.getSimpleName(arg1);
        break;
      // onCreate needs a Bundle; any other argument is reported as WrongType for argument 1 of
      // onCreate.
      case 2:
        {
          About about = this.owner;
          Bundle bundle;
          try {
            bundle = (Bundle) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "onCreate", 1, arg1);
          }
          about.onCreate(bundle);
          result = Values.empty;
          break;
        }
      case 3:
        this.owner.androidLogForm(arg1);
        result = Values.empty;
        break;
      // Selector 5 also appears in apply2: the one-argument call uses Boolean.FALSE as the
      // default, and the two-argument call supplies its own.
      case 5:
        {
          About about = this.owner;
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          result = about.lookupInFormEnvironment(symbol);
          break;
        }
      case 7:
        {
          About about = this.owner;
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
          }
          result = about.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
      case 12:
        this.owner.addToFormDoAfterCreation(arg1);
        result = Values.empty;
        break;
      case 13:
        this.owner.sendError(arg1);
        result = Values.empty;
        break;
      case 14:
        this.owner.processException(arg1);
        result = Values.empty;
        break;
      // Selectors not listed here are left to ModuleBody.
      default:
        result = super.apply1(moduleMethod, arg1);
        break;
    }
    return result;
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    // Rejection code kept when a case's type check fails.
    int result = -786431;
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        result = 0;
        break;
      case 2:
        if (obj instanceof About) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          result = 0;
        }
        break;
      case 3:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        result = 0;
        break;
      case 5:
        // Symbol-taking selectors reject other argument types here, before apply1 would cast.
        if (obj instanceof Symbol) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          result = 0;
        }
        break;
      case 7:
        if (obj instanceof Symbol) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          result = 0;
        }
        break;
      case 12:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        result = 0;
        break;
      case 13:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        result = 0;
        break;
      case 14:
        if (obj instanceof About) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          result = 0;
        }
        break;
      default:
        result = super.match1(moduleMethod, obj, callContext);
        break;
    }
    return result;
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 4:
        {
          About about = this.owner;
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          about.addToFormEnvironment(symbol, arg2);
          result = Values.empty;
          break;
        }
      case 5:
        {
          About about = this.owner;
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          result = about.lookupInFormEnvironment(symbol, arg2);
          break;
        }
      case 8:
        {
          About about = this.owner;
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          about.addToGlobalVarEnvironment(symbol, arg2);
          result = Values.empty;
          break;
        }
      case 9:
        this.owner.addToEvents(arg1, arg2);
        result = Values.empty;
        break;
      case 11:
        this.owner.addToGlobalVars(arg1, arg2);
        result = Values.empty;
        break;
      case 17:
        // Returns the handler, or Boolean.FALSE from lookupHandler when none is bound.
        result = this.owner.lookupHandler(arg1, arg2);
        break;
      default:
        result = super.apply2(moduleMethod, arg1, arg2);
        break;
    }
    return result;
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
    // Starts as a match and switches to the rejection code only for a non-Symbol first argument on
    // selectors 4, 5 and 8.
    int result = 0;
    switch (moduleMethod.selector) {
      case 4:
        if (!(obj instanceof Symbol)) {
          result = -786431;
          break;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 5:
        if (!(obj instanceof Symbol)) {
          result = -786431;
          break;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 8:
        if (!(obj instanceof Symbol)) {
          result = -786431;
          break;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      // Selectors 9, 11 and 17 accept any two values.
      case 9:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 11:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 17:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      default:
        result = super.match2(moduleMethod, obj, obj2, callContext);
        break;
    }
    return result;
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    // Default used by selector 16 unless the third argument is exactly Boolean.FALSE.
    boolean notAlreadyHandled = true;
    Object result;
    switch (moduleMethod.selector) {
      case 10:
        this.owner.addToComponents(arg1, arg2, arg3, arg4);
        result = Values.empty;
        break;
      case 15:
        {
          About about = this.owner;
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          // The Java boolean is boxed as a Scheme truth value for the caller.
          result = about.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
      case 16:
        {
          About about = this.owner;
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
          }
          String eventName;
          try {
            eventName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
          }
          // Only the exact Boolean.FALSE instance clears the flag, so any other value, even an equal
          // Boolean object created separately or a non-Boolean, reads as true.
          if (arg3 == Boolean.FALSE) {
            notAlreadyHandled = false;
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
          }
          // The handler's own return value is not passed back; the call yields Values.empty.
          about.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          result = Values.empty;
          break;
        }
      default:
        result = super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        break;
    }
    return result;
  }

  @Override
  public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
    int result = -786431;
    switch (moduleMethod.selector) {
      case 10:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.value3 = obj3;
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        result = 0;
        break;
      case 15:
        if (obj instanceof About) {
          callContext.value1 = obj;
          // Each passing argument is saved in the context before the next one is checked.
          if (!(obj2 instanceof Component)) {
            result = -786430;
            break;
          }
          callContext.value2 = obj2;
          if (!(obj3 instanceof String)) {
            result = -786429;
            break;
          }
          callContext.value3 = obj3;
          if (!(obj4 instanceof String)) {
            result = -786428;
            break;
          }
          callContext.value4 = obj4;
          callContext.proc = moduleMethod;
          callContext.pc = 4;
          result = 0;
        }
        break;
      case 16:
        if (obj instanceof About) {
          callContext.value1 = obj;
          if (!(obj2 instanceof Component)) {
            result = -786430;
            break;
          }
          callContext.value2 = obj2;
          if (!(obj3 instanceof String)) {
            result = -786429;
            break;
          }
          callContext.value3 = obj3;
          // The flag and argument array are stored unchecked; apply4 decides the flag by identity
          // and casts the array.
          callContext.value4 = obj4;
          callContext.proc = moduleMethod;
          callContext.pc = 4;
          result = 0;
        }
        break;
      default:
        result = super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        break;
    }
    return result;
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 18:
        result = About.returnNull();
        break;
      case 19:
        this.owner.$define();
        result = Values.empty;
        break;
      case 20:
        result = About.setFormProperties();
        break;
      case 21:
        result = this.owner.About$BackPressed();
        break;
      case 22:
        result = this.owner.About$Initialize();
        break;
      case 23:
        result = About.setLabel1Height();
        break;
      case 24:
        result = About.setLabel1HeightComponent();
        break;
      case 25:
        result = About.setButton1Properties();
        break;
      case 26:
        result = About.setButton1PropertiesComponent();
        break;
      case 27:
        result = this.owner.Button1$Click();
        break;
      case 28:
        result = About.setLabel2Height();
        break;
      case 29:
        result = About.setLabel2HeightComponent();
        break;
      case 30:
        result = About.setAdMobBanner1Properties();
        break;
      case 31:
        result = About.setAdMobBanner1PropertiesComponent();
        break;
      default:
        result = super.apply0(moduleMethod);
        break;
    }
    return result;
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    int result = 0;
    switch (moduleMethod.selector) {
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 25:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 26:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 27:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 28:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 29:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 30:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 31:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      default:
        result = super.match0(moduleMethod, callContext);
        break;
    }
    return result;
  }
}
