/*
 * Builds a screen with two labels, a button and an ad banner, and wires its event handlers into a
 * Scheme-based runtime. Setup runs in two phases. First, run either applies each property setter,
 * handler, event and component at once when the runtime is in REPL mode, or queues it in per-form
 * lists. Then $define drains those lists in a fixed order: it creates components, binds them by
 * name in the form environment, runs their property thunks and calls Initialize. dispatchEvent and
 * dispatchGenericEvent find handlers in that same environment by symbol, and Scheme-side calls
 * reach these methods through ModuleMethod objects whose selectors AboutFrame switches on.
 */
package com.minevel.flah_light;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The form is its own Runnable: run() performs the registration phase, and the lists and
 * environments filled there are shared state that $define later consumes.
 */
public class About extends Form implements Runnable {
  /**
   * Static handle to the screen instance; run clears it to null and $define sets it to this only
   * after run has returned or failed.
   */
  public static About About;
  /**
   * Zero-argument thunk (selector 18) that returns null; $define registers it as the value thunk
   * for the *the-null-value* global variable.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Each component has two zero-argument property thunks. The plain one, such as label1Thunk, is
   * passed to the runtime in REPL mode; the Component one is queued through addToComponents and
   * run by $define. They are static but assigned in the constructor, so each new instance
   * overwrites them.
   */
  static ModuleMethod adMobBanner1ComponentThunk = null;
  /**
   * Wrapped in a Promise by run outside REPL mode and forced once by $define to apply the screen's
   * own properties.
   */
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod label1ComponentThunk = null;
  static ModuleMethod button1Thunk = null;
  static ModuleMethod button1ComponentThunk = null;
  static ModuleMethod label2Thunk = null;
  static ModuleMethod label2ComponentThunk = null;
  static ModuleMethod adMobBanner1Thunk = null;
  /**
   * Symbols naming runtime procedures, components, properties, events and value types, shared by
   * run, the setters and the dispatchers.
   */
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
  static final SimpleSymbol SEND_ERROR_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
  static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
  /**
   * Fully qualified class names of component types; $define hands these to Invoke.make to
   * construct each component.
   */
  static final FString AD_MOB_BANNER1_TYPE;
  static final SimpleSymbol TEST_MODE_SYMBOL;
  static final SimpleSymbol AD_UNIT_ID_SYMBOL;
  static final FString AD_MOB_BANNER1_REPL_TYPE;
  static final FString LABEL2_TYPE;
  static final IntNum LABEL2_HEIGHT;
  static final SimpleSymbol LABEL2_SYMBOL;
  static final FString LABEL2_REPL_TYPE;
  static final SimpleSymbol CLICK_SYMBOL;
  static final SimpleSymbol BUTTON1_CLICK_SYMBOL;
  static final SimpleSymbol TEXT_TYPE_SYMBOL;
  /**
   * Single-element list holding the text type symbol, used to coerce the screen name passed to
   * open-another-screen; PairWithPosition also records a source position with it.
   */
  static final PairWithPosition TEXT_TYPE_LIST;
  static final FString BUTTON1_TYPE;
  static final IntNum BUTTON1_WIDTH;
  static final SimpleSymbol WIDTH_SYMBOL;
  static final IntNum BUTTON1_TEXT_COLOR;
  static final SimpleSymbol TEXT_COLOR_SYMBOL;
  static final SimpleSymbol TEXT_SYMBOL;
  static final SimpleSymbol IMAGE_SYMBOL;
  static final IntNum BUTTON1_HEIGHT;
  static final IntNum BUTTON1_FONT_SIZE;
  static final SimpleSymbol FONT_SIZE_SYMBOL;
  static final SimpleSymbol FONT_BOLD_SYMBOL;
  static final IntNum BUTTON1_BACKGROUND_COLOR;
  static final SimpleSymbol BACKGROUND_COLOR_SYMBOL;
  static final SimpleSymbol BUTTON1_SYMBOL;
  static final FString BUTTON1_REPL_TYPE;
  static final FString LABEL1_TYPE;
  static final SimpleSymbol NUMBER_TYPE_SYMBOL;
  static final IntNum LABEL1_HEIGHT;
  static final SimpleSymbol HEIGHT_SYMBOL;
  static final SimpleSymbol LABEL1_SYMBOL;
  static final FString LABEL1_REPL_TYPE;
  static final SimpleSymbol INITIALIZE_SYMBOL;
  static final SimpleSymbol ABOUT_INITIALIZE_SYMBOL;
  static final SimpleSymbol LOAD_AD_SYMBOL;
  static final SimpleSymbol AD_MOB_BANNER1_SYMBOL;
  static final SimpleSymbol BACK_PRESSED_SYMBOL;
  static final SimpleSymbol ABOUT_BACK_PRESSED_SYMBOL;
  /**
   * Type list for the one value passed to close-screen-with-value, coerced as any type.
   */
  static final PairWithPosition ANY_TYPE_LIST;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol BACKGROUND_IMAGE_SYMBOL;
  static final SimpleSymbol APP_NAME_SYMBOL;
  static final SimpleSymbol BOOLEAN_TYPE_SYMBOL;
  static final SimpleSymbol ACTION_BAR_SYMBOL;
  static final SimpleSymbol THE_NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol ABOUT_SYMBOL;
  /**
   * Set to FALSE at the start of run.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields stay null until $define creates each component and stores it with SlotSet
   * under the field whose name equals the component symbol, so each field name has to match its
   * symbol exactly.
   */
  public ThunkableAdMobBanner AdMob_Banner1;
  public Button Button1;
  public Label Label1;
  public Label Label2;
  /**
   * Registration lists filled by the add-to helpers with cons, so each holds its newest entry
   * first; $define reverses the component, global-variable and after-creation lists to get back
   * declaration order.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to components, the form itself and handler ModuleMethods; created afresh in each
   * run, so earlier bindings are dropped.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variables, filled by $define from global$Mnvars$Mnto$Mncreate, including
   * *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects built in the constructor, each pairing an AboutFrame with a selector number;
   * when the runtime calls one, AboutFrame routes the selector back to the matching method of this
   * form.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod About$BackPressed;
  public final ModuleMethod About$Initialize;
  public final ModuleMethod Button1$Click;

  static {
    try {
      // readResolve returns the interned symbol for the name, so these constants are the same
      // objects the runtime uses for equal names.
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      AD_MOB_BANNER1_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      TEST_MODE_SYMBOL = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      AD_UNIT_ID_SYMBOL = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      AD_MOB_BANNER1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      LABEL2_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2_HEIGHT = IntNum.make(-1005);
      LABEL2_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      LABEL2_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      CLICK_SYMBOL = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      BUTTON1_CLICK_SYMBOL = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      TEXT_TYPE_SYMBOL = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      TEXT_TYPE_LIST = PairWithPosition.make(TEXT_TYPE_SYMBOL, LList.Empty,
          "/tmp/1583788512436_0.891291119292604-0/youngandroidproject/../src/com/samplevendor/flah_light/About.yail",
          200778);
      BUTTON1_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON1_WIDTH = IntNum.make(-1040);
      WIDTH_SYMBOL = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      // IntNum.make with a word array builds a number from 32-bit words, lowest first; the zero
      // second word makes the color a positive value equal to the first word read as unsigned, not
      // the negative int itself.
      int[] textColorWords = new int[2];
      textColorWords[0] = -769226;
      BUTTON1_TEXT_COLOR = IntNum.make(textColorWords);
      TEXT_COLOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      TEXT_SYMBOL = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      IMAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
      BUTTON1_HEIGHT = IntNum.make(-1020);
      BUTTON1_FONT_SIZE = IntNum.make(24);
      FONT_SIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      FONT_BOLD_SYMBOL = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      int[] backgroundColorWords = new int[2];
      backgroundColorWords[0] = -12627531;
      BUTTON1_BACKGROUND_COLOR = IntNum.make(backgroundColorWords);
      BACKGROUND_COLOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      BUTTON1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      BUTTON1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      LABEL1_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      NUMBER_TYPE_SYMBOL = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      LABEL1_HEIGHT = IntNum.make(-1050);
      HEIGHT_SYMBOL = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      LABEL1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      LABEL1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      ABOUT_INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("About$Initialize").readResolve();
      LOAD_AD_SYMBOL = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      AD_MOB_BANNER1_SYMBOL = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      BACK_PRESSED_SYMBOL = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      ABOUT_BACK_PRESSED_SYMBOL = (SimpleSymbol) new SimpleSymbol("About$BackPressed").readResolve();
      ANY_TYPE_LIST = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("any").readResolve(), LList.Empty,
          "/tmp/1583788512436_0.891291119292604-0/youngandroidproject/../src/com/samplevendor/flah_light/About.yail",
          69714);
      TITLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      BACKGROUND_IMAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
      APP_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      BOOLEAN_TYPE_SYMBOL = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      ACTION_BAR_SYMBOL = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      THE_NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      ABOUT_SYMBOL = (SimpleSymbol) new SimpleSymbol("About").readResolve();
    } catch (Throwable th) {
      // rethrow propagates the original throwable without wrapping it, whether checked or not.
      throw rethrow(th);
    }
  }

  /**
   * Registration phase: it resets per-form state, then takes each screen property, handler, event
   * and component and either applies it at once through the runtime when the REPL flag is set, or
   * records it for $define. The order of the blocks is the order in which components are later
   * created: Label1, Button1, Label2, then the banner.
   */
  public final void run(CallContext callContext) throws Throwable {
    // In REPL mode values are written to this consumer; run() swaps in a VoidConsumer first, so
    // there they are discarded.
    Consumer consumer = callContext.consumer;
    // Makes sure the runtime module's top-level definitions have executed before its globals, such
    // as the REPL flag, are read below.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from the screen symbol: "About" for the form environment and
    // "About-global-vars" for global variables.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(ABOUT_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(ABOUT_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so the static handle is null while this form is being set up; $define restores it.
    About = null;
    this.form$Mnname$Mnsymbol = ABOUT_SYMBOL;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than Boolean.FALSE counts as REPL mode, so a null flag also takes the REPL
    // branch. Each block below repeats this test: REPL mode applies the change to the live form
    // immediately, otherwise the change is queued.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, ACTION_BAR_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, APP_NAME_SYMBOL, "flah_light", TEXT_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, BACKGROUND_IMAGE_SYMBOL, "k.png", TEXT_TYPE_SYMBOL);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, TITLE_SYMBOL, "About", TEXT_TYPE_SYMBOL), consumer);
    } else {
      // The Promise delays setFormProperties until $define forces it, which happens after events
      // are registered and before any component is created.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under About$BackPressed, the name dispatchEvent later looks it up by.
      runtime.addToCurrentFormEnvironment(ABOUT_BACK_PRESSED_SYMBOL, this.About$BackPressed);
    } else {
      addToFormEnvironment(ABOUT_BACK_PRESSED_SYMBOL, this.About$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "About", "BackPressed");
    } else {
      // Recorded as a (component . event) pair; $define registers it for delegation once the form
      // is bound.
      addToEvents(ABOUT_SYMBOL, BACK_PRESSED_SYMBOL);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(ABOUT_INITIALIZE_SYMBOL, this.About$Initialize);
    } else {
      addToFormEnvironment(ABOUT_INITIALIZE_SYMBOL, this.About$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "About", "Initialize");
    } else {
      addToEvents(ABOUT_SYMBOL, INITIALIZE_SYMBOL);
    }
    // The field is reset before the descriptor is recorded, so a rerun of run drops any earlier
    // Label1 until $define creates a new one.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ABOUT_SYMBOL, LABEL1_REPL_TYPE, LABEL1_SYMBOL, label1Thunk), consumer);
    } else {
      // The descriptor names the screen as container, so $define needs the screen bound under
      // ABOUT_SYMBOL before it creates this label.
      addToComponents(ABOUT_SYMBOL, LABEL1_TYPE, LABEL1_SYMBOL, label1ComponentThunk);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ABOUT_SYMBOL, BUTTON1_REPL_TYPE, BUTTON1_SYMBOL, button1Thunk), consumer);
    } else {
      addToComponents(ABOUT_SYMBOL, BUTTON1_TYPE, BUTTON1_SYMBOL, button1ComponentThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Button1's click handler must be bound before any Click is dispatched; dispatchEvent also
      // requires Button1 itself to be bound to the same instance that fires the event.
      runtime.addToCurrentFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
    } else {
      addToFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(BUTTON1_SYMBOL, CLICK_SYMBOL);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ABOUT_SYMBOL, LABEL2_REPL_TYPE, LABEL2_SYMBOL, label2Thunk), consumer);
    } else {
      addToComponents(ABOUT_SYMBOL, LABEL2_TYPE, LABEL2_SYMBOL, label2ComponentThunk);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ABOUT_SYMBOL, AD_MOB_BANNER1_REPL_TYPE, AD_MOB_BANNER1_SYMBOL, adMobBanner1Thunk), consumer);
    } else {
      addToComponents(ABOUT_SYMBOL, AD_MOB_BANNER1_TYPE, AD_MOB_BANNER1_SYMBOL, adMobBanner1ComponentThunk);
    }
    // Called last, after all registrations, whichever branch each block took.
    runtime.initRuntime();
  }

  /**
   * Applies the same four settings as run's REPL branch, so a change to the screen's properties
   * has to be made in both places.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, ACTION_BAR_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, APP_NAME_SYMBOL, "flah_light", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, BACKGROUND_IMAGE_SYMBOL, "k.png", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(ABOUT_SYMBOL, TITLE_SYMBOL, "About", TEXT_TYPE_SYMBOL);
  }

  public Object About$BackPressed() throws Throwable {
    // Marks this form as the runtime's current form before the primitive runs.
    runtime.setThisForm();
    // Closes this screen and returns the text "Screen1" as its result value, coerced with the any
    // type.
    return runtime.callYailPrimitive(runtime.close$Mnscreen$Mnwith$Mnvalue, LList.list1("Screen1"), ANY_TYPE_LIST, "close screen with value");
  }

  public Object About$Initialize() throws Throwable {
    runtime.setThisForm();
    // Loads an ad into the banner; the banner is found by symbol, so this works only once $define
    // has bound it in the form environment.
    return runtime.callComponentMethod(AD_MOB_BANNER1_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  /**
   * Label1's height setter for the REPL path; setLabel1HeightComponent is its queued twin, and
   * both must stay identical.
   */
  static Object setLabel1Height() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, HEIGHT_SYMBOL, LABEL1_HEIGHT, NUMBER_TYPE_SYMBOL);
  }

  static Object setLabel1HeightComponent() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, HEIGHT_SYMBOL, LABEL1_HEIGHT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Applies Button1's eight properties in order; the REPL thunk and setButton1PropertiesComponent
   * carry the same list, so edits go to both.
   */
  static Object setButton1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, BACKGROUND_COLOR_SYMBOL, BUTTON1_BACKGROUND_COLOR, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, FONT_SIZE_SYMBOL, BUTTON1_FONT_SIZE, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, HEIGHT_SYMBOL, BUTTON1_HEIGHT, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, IMAGE_SYMBOL, "oj.jpg", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, TEXT_SYMBOL, "Funy SMS", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, TEXT_COLOR_SYMBOL, BUTTON1_TEXT_COLOR, NUMBER_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, WIDTH_SYMBOL, BUTTON1_WIDTH, NUMBER_TYPE_SYMBOL);
  }

  static Object setButton1PropertiesComponent() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, BACKGROUND_COLOR_SYMBOL, BUTTON1_BACKGROUND_COLOR, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, FONT_SIZE_SYMBOL, BUTTON1_FONT_SIZE, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, HEIGHT_SYMBOL, BUTTON1_HEIGHT, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, IMAGE_SYMBOL, "oj.jpg", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, TEXT_SYMBOL, "Funy SMS", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, TEXT_COLOR_SYMBOL, BUTTON1_TEXT_COLOR, NUMBER_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BUTTON1_SYMBOL, WIDTH_SYMBOL, BUTTON1_WIDTH, NUMBER_TYPE_SYMBOL);
  }

  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    // Opens the screen named "SMS"; TEXT_TYPE_LIST coerces that single argument as text.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("SMS"), TEXT_TYPE_LIST, "open another screen");
  }

  /**
   * Label2's height setter for the REPL path; the Component variant below is used when setup is
   * queued.
   */
  static Object setLabel2Height() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL2_SYMBOL, HEIGHT_SYMBOL, LABEL2_HEIGHT, NUMBER_TYPE_SYMBOL);
  }

  static Object setLabel2HeightComponent() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL2_SYMBOL, HEIGHT_SYMBOL, LABEL2_HEIGHT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Sets the banner's ad unit and turns test mode off; mirrored by
   * setAdMobBanner1PropertiesComponent for the queued path.
   */
  static Object setAdMobBanner1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1_SYMBOL, AD_UNIT_ID_SYMBOL, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1_SYMBOL, TEST_MODE_SYMBOL, Boolean.FALSE, BOOLEAN_TYPE_SYMBOL);
  }

  static Object setAdMobBanner1PropertiesComponent() throws Throwable {
    runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1_SYMBOL, AD_UNIT_ID_SYMBOL, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1_SYMBOL, TEST_MODE_SYMBOL, Boolean.FALSE, BOOLEAN_TYPE_SYMBOL);
  }

  /**
   * Throws NullPointerException on a null component; dispatchGenericEvent always passes a real one.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * No-op, so the messages formatted by addToFormEnvironment, addToGlobalVarEnvironment and the
   * dispatchers go nowhere, although each call still builds its string.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Environment.put replaces any earlier value, so rebinding a symbol, as $define does for the
   * form and each component, keeps only the latest.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  /**
   * Returns the binding for symbol in the form environment, or defaultValue when the environment is
   * missing or lacks the symbol.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : defaultValue;
  }

  /**
   * Unlike the two-argument lookup, this has no null check, so it must only be called after run
   * has created the form environment.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Same as addToFormEnvironment but for the global-variable environment; $define calls it with
   * each variable's evaluated value.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Prepends a (component . event) pair, so the list ends up in reverse registration order;
   * $define walks it without reversing.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Stores a four-element list that $define reads back as car container, cadr type, caddr name and
   * cadddr init thunk; keep this order in sync.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Each entry is (var thunk); $define calls the thunk with no arguments and its result becomes
   * the variable's value.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces these entries in the order they were added, after reversing the list.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is sent as null rather than the string "null".
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object exception) {
    try {
      // Obtains the message by calling getMessage on the exception through Kawa's named-part
      // lookup.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE_SYMBOL));
      // The alert's title is the YailRuntimeError's error type, or "Runtime Error" for any other
      // exception, and its button reads "End Application".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable th) {
      // A failure inside this path, such as an object with no getMessage, propagates unwrapped.
      throw rethrow(th);
    }
  }

  /**
   * Returns true only when the handler ran without throwing. For example, when Button1 fires
   * Click, Button1 is found bound to that same Button, Button1$Click is looked up, and it is
   * applied to the event arguments.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled = true;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    // A component name unknown to this form means its delegation is stale, so it is unregistered
    // and the event reported unhandled.
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Identity test: a different object bound under the same name does not receive this
      // component's events.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a Scheme list starting at index 0, spread as the handler's
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException e) {
          e.printStackTrace();
          boolean isThisForm = this == component;
          // A PermissionException from this form's own PermissionNeeded handler is shown as an
          // error instead of raising PermissionDenied again; any other permission failure goes to
          // PermissionDenied with the missing permission.
          if (!isThisForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          } else {
            processException(e);
          }
          handled = false;
        } catch (Throwable th) {
          // Any other failure is logged, printed and shown through processException, and the event
          // then counts as unhandled.
          androidLogForm(th.getMessage());
          th.printStackTrace();
          processException(th);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Handles any-component events by simple class name; for a Button firing Click the handler
    // symbol is any$Button$Click.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // lookupInFormEnvironment returns Boolean.FALSE for an unbound symbol, so when there is no
    // handler nothing happens.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then the
        // event's own arguments.
        Scheme.apply.apply2(handler,
          lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE,
          LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        boolean isThisForm = this == component;
        if (!isThisForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        } else {
          processException(e);
        }
      } catch (Throwable th) {
        androidLogForm(th.getMessage());
        th.printStackTrace();
        processException(th);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds the full event name from both parts through EventDispatcher and looks it up; null
    // parts are passed on as null, and an unbound name yields Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Drives the second phase, and its order matters. Run fills the lists, the form is bound under
   * its own symbol so components can find their container, and events are registered. Then
   * deferred form properties are applied, components are created and bound, globals get their
   * values, component property thunks run, and finally each component's Initialize is called. A
   * YailRuntimeError in these steps is shown through processException and skips the remaining
   * steps; any other throwable propagates.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception reaching here from run is reported but does not stop setup, so $define
        // continues with whatever run managed to record.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      About = this;
      // Binds the screen under "About", the container name carried by the descriptors run records;
      // without it the container lookup below would return Boolean.FALSE.
      addToFormEnvironment(ABOUT_SYMBOL, this);
      LList events = this.events$Mnto$Mnregister;
      Pair pair;
      // Walks the (component . event) pairs and registers this form as the delegate for each; a
      // tail that is not a pair raises WrongType.
      for (Object rest = events; rest != LList.Empty; rest = pair.getCdr()) {
        try {
          pair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object event$Mninfo = pair.getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Reversal restores declaration order, so components are created as Label1, Button1,
        // Label2, then the banner.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Added last, so after reversal *the-null-value* is the last global to be evaluated.
        addToGlobalVars(THE_NULL_VALUE_SYMBOL, nullValueThunk);
        Pair afterCreationPair;
        // Forcing the after-creation promises here applies the screen's properties before any
        // component exists.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = afterCreationPair.getCdr()) {
          try {
            afterCreationPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          misc.force(afterCreationPair.getCar());
        }
        LList component$Mndescriptors = components;
        Pair createPair;
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object component$Mninfo = createPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object containerName = lists.car.apply1(component$Mninfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // Finds the container by symbol; for these descriptors it is the form bound just above.
          Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
          // Invoke.make constructs the named component class with the container as its constructor
          // argument, for example a new Label inside this screen.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Stores the new object in the field named by the component symbol, for example the
          // Label1 field.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) component$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          // Binding by name lets dispatchEvent match the component and lets property setters reach
          // it.
          addToFormEnvironment(componentSymbol, component$Mnobject);
        }
        LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varValPair;
        for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varValPair.getCdr()) {
          try {
            varValPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object var$Mnval = varValPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Calls each value thunk with no arguments; for *the-null-value* this runs returnNull
          // and binds null.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        component$Mndescriptors = components;
        Pair initPair;
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object component$Mninfo = initPair.getCar();
          lists.caddr.apply1(component$Mninfo);
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          // Boolean.FALSE in the init-thunk slot means the component has no property thunk to run.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair initializePair;
        // Runs over the same list only after every component has its properties set, so one
        // component's Initialize sees the others fully configured.
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object component$Mninfo = initializePair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          // Reads the component back from its field, so this uses whatever the field holds at this
          // point.
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
        return;
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Joins the names of its symbol arguments into one symbol; for example, the symbols Button1, $
   * and Click give Button1$Click. A non-symbol argument raises WrongType naming symbol->string.
   */
  public static SimpleSymbol string$Mnappend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList list = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Names are collected in reverse by prepending; reverseInPlace restores argument order
      // before the strings are appended.
      list = Pair.make(misc.symbol$To$String(symbol), list);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of nullValueThunk, selector 18.
   */
  static Object returnNull() {
    return null;
  }

  public About() {
    // Registers this module and creates the AboutFrame that receives every ModuleMethod call,
    // pointing it back at this form before any method object is built.
    ModuleInfo.register(this);
    AboutFrame aboutFrame = new AboutFrame();
    aboutFrame.owner = this;
    // The last argument packs the arity as maximum times 4096 plus minimum: 4097 means exactly one
    // argument, 8194 exactly two, 8193 one or two, 16388 exactly four, and 0 none. Each selector
    // must match a case in AboutFrame.
    this.get$Mnsimple$Mnname = new ModuleMethod(aboutFrame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
    this.onCreate = new ModuleMethod(aboutFrame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(aboutFrame, 3, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(aboutFrame, 4, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(aboutFrame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(aboutFrame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(aboutFrame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(aboutFrame, 9, ADD_TO_EVENTS_SYMBOL, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(aboutFrame, 10, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(aboutFrame, 11, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(aboutFrame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.send$Mnerror = new ModuleMethod(aboutFrame, 13, SEND_ERROR_SYMBOL, 4097);
    this.process$Mnexception = new ModuleMethod(aboutFrame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(aboutFrame, 15, DISPATCH_EVENT_SYMBOL, 16388);
    this.dispatchGenericEvent = new ModuleMethod(aboutFrame, 16, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
    this.lookup$Mnhandler = new ModuleMethod(aboutFrame, 17, LOOKUP_HANDLER_SYMBOL, 8194);
    ModuleMethod method = new ModuleMethod(aboutFrame, 18, null, 0);
    method.setProperty("source-location", "/tmp/runtime2658841619247199803.scm:622");
    // Assigned to a static field, so the most recently constructed About supplies the null-value
    // thunk.
    nullValueThunk = method;
    this.$define = new ModuleMethod(aboutFrame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(aboutFrame, 20, null, 0);
    // Handler ModuleMethods carry the names that run binds in the form environment, so lookups by
    // those symbols return these objects.
    this.About$BackPressed = new ModuleMethod(aboutFrame, 21, ABOUT_BACK_PRESSED_SYMBOL, 0);
    this.About$Initialize = new ModuleMethod(aboutFrame, 22, ABOUT_INITIALIZE_SYMBOL, 0);
    label1Thunk = new ModuleMethod(aboutFrame, 23, null, 0);
    label1ComponentThunk = new ModuleMethod(aboutFrame, 24, null, 0);
    button1Thunk = new ModuleMethod(aboutFrame, 25, null, 0);
    button1ComponentThunk = new ModuleMethod(aboutFrame, 26, null, 0);
    this.Button1$Click = new ModuleMethod(aboutFrame, 27, BUTTON1_CLICK_SYMBOL, 0);
    label2Thunk = new ModuleMethod(aboutFrame, 28, null, 0);
    label2ComponentThunk = new ModuleMethod(aboutFrame, 29, null, 0);
    adMobBanner1Thunk = new ModuleMethod(aboutFrame, 30, null, 0);
    adMobBanner1ComponentThunk = new ModuleMethod(aboutFrame, 31, null, 0);
  }

  /**
   * Used by the dispatchers and $define. Boolean.FALSE stands for an unbound symbol, so a binding
   * whose value is FALSE cannot be told apart from no binding.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(instance);
      error = null;
    } catch (Throwable thrown) {
      error = thrown;
    }
    ModuleBody.runCleanup(instance, error, consumer);
  }

  /**
   * Rethrows any throwable without wrapping: the unchecked cast to T lets checked exceptions
   * escape without a throws clause, and the RuntimeException return type lets callers write throw
   * rethrow(th).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
