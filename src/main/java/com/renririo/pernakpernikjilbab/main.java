/*
 * Runs one full-screen activity through a series of screens: splash, menu, face choice, hijab
 * choice, and an editing screen where sticker icons are placed, moved, rotated, resized and hidden
 * before the screen is saved as a PNG. The Android lifecycle callbacks forward to a process-wide
 * BA instance, which raises named events ("activity_create", "globals", "activity_resume", view
 * clicks) that reach the static underscore-prefixed handlers below. onCreate installs the root
 * layout, WaitForLayout polls until that layout has a width, and afterFirstLayout then builds the
 * activity-level BA, runs process and activity globals, and raises create and resume. That order
 * matters because every handler reaches its views through mostCurrent and activityBA. Screen
 * handlers share static state (selected face, hijab page and style, placed-icon count, edit mode),
 * and each screen change removes all views before the next layout is loaded.
 */
package com.renririo.pernakpernikjilbab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnalyticsTracker;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as both the Android activity and the event target: processBA.loadHtSubs reads this class
 * so that raised event names resolve to its static handlers.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Holds the instance that is currently created or resumed, and is null while paused. Every
	 * static handler dereferences it, and the posted runnables check it before they act.
	 */
	public static main mostCurrent;
	/**
	 * onCreate sets this to false and WaitForLayout sets it to true once the root layout has been
	 * measured. This stops a later tick from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout completes. onCreate uses it to decide whether to
	 * build processBA, and its value is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process-level globals of every component run
     * only once per process.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * The process-wide dispatcher is built only on the first onCreate and reused by later
	 * instances, so process state outlives any single activity.
	 */
	public static BA processBA;
    BALayout layout;
	/**
	 * Points to an instance that paused without finishing, so the next onCreate can finish it. The
	 * reference is weak so that it does not keep the old activity in memory.
	 */
	public static WeakReference<Activity> previousOne;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Being true, this makes onCreate drop the title bar and set the fullscreen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    /**
     * Returns the class object that other components use to address this activity, for example as
     * the target of a delayed sub call.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Caches the result of looking up the handler; null means it has not been looked up yet, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is posted to the handler and reported as handled
			// at once. The keypress event is then raised outside the key dispatch and can still
			// finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event synchronously, so the handler's answer decides
				// whether the system's default handling also runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either later from the handler queue, through run with the stored
	 * key code, or immediately, through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			boolean res;
			Boolean consumed = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Only an explicit false lets the key through; a null result counts as consumed, the
			// same as true.
			res =  consumed == null || consumed;
			// A back key the handler did not consume finishes the activity here and returns true,
			// so the default back behaviour does not run as well. For example, a handler that
			// returns false for back leads to finish() and a true result.
			if (keyCode == KeyEvent.KEYCODE_BACK && !res) {
				finish();
				return true;
			}
			return res;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with keypress, only an explicit false from activity_keyup passes the key on to
			// the default handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so a later getIntent call sees the newest intent instead of
		// the launching one.
		this.setIntent(intent);
	}
    @Override
    public void onPause() {
        super.onPause();
		// _activity is still null if the pause arrives before afterFirstLayout has run, and then
		// no pause event is raised.
		if (_activity == null)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The UserClosed argument is isFinishing, which is true when the activity is going away
        // for good rather than just being hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any posted ResumeMessage or WaitForLayout that runs while
        // paused return without acting.
        mostCurrent = null;
        // Only an instance that will come back is remembered, so a later onCreate can finish it if
        // a new instance has replaced it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }
	/**
	 * Collects items lazily; onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Without collected items, returning false means no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction exists only from API 11, so it is called by reflection; the value 1
			// is MenuItem.SHOW_AS_ACTION_IF_ROOM. A failure is only printed and the item stays in
			// the overflow menu.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that the raised "<name>_click" matches
			// the lowercase handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The item title is passed as the event sender, and the listener always reports the click
		// as handled.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    @Override
    public void onResume() {
        super.onResume();
        // mostCurrent is set before the resume message is posted, because ResumeMessage compares
        // itself with it.
        mostCurrent = this;
		Msgbox.isDismissing = false;
        // On the first resume after a create, activityBA is still null; afterFirstLayout raises
        // activity_resume itself, so nothing is posted here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
    }
    /**
     * Holds the activity weakly and does nothing if, by the time it runs, the activity has paused
     * or another instance has become current. This stops a stale resume event from reaching the
     * wrong instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is handed to processBA, which routes it to whatever started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first create builds processBA on the application context, so it does not hold this
		// activity. It loads the handler table from this class and records the display density for
		// layout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.renririo.pernakpernikjilbab", "com.renririo.pernakpernikjilbab.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// requestFeature must come before setContentView, which is why the fullscreen setup comes
		// before the layout is installed.
		if (fullScreen) {
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }
		mostCurrent = this;
        // The shared reference to the activity BA is cleared until afterFirstLayout builds the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		
		afterFirstLayout = false;
        // Measurement happens after onCreate returns, so readiness is polled every 5 ms instead of
        // being checked here.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then fixes the layout
	 * params to the measured height and width and runs afterFirstLayout once. It stops early if
	 * that has already happened or if no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured pixel size is copied into the layout params, so the root keeps exactly
            // these dimensions from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became current during the layout wait, this stale instance does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renririo.pernakpernikjilbab", "com.renririo.pernakpernikjilbab.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any views of this instance are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance; CREATE then passes in the
        // runtime objects and the activity wrapper is rebound to them.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.renririo.pernakpernikjilbab.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before activity globals, and both before activity_create,
        // because the create handler uses the analytics and ad objects that _globals builds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after the create event, so the handler still sees true on the
		// very first start.
		isFirst = false;
		// The create handler may have started something that replaced this instance; in that case
		// the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// On API 11 and later the options menu is rebuilt by reflection, so items added
				// during create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
       // Unlike the key handlers, the existence check here runs on every focus change rather than
       // being cached.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity is not remembered, so the next onCreate has nothing to finish.
		previousOne = null;
    }

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	/**
	 * Runs the process globals of the HTTP service, this activity and pushservice once per
	 * process. A checked exception is wrapped in RuntimeException and thrown out of the lifecycle
	 * call.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				httputils2service._process_globals();
				main._process_globals();
				pushservice._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and started by _start_splash; it raises Splash_Tick once, after
 * _splashseconds seconds.
 */
public static anywheresoftware.b4a.objects.Timer _splashtimer = null;
public static String _decodedvalueone = "";
public static String _decodedvaluetwo = "";
public static String _decodedvaluethree = "";
public static String _deviceid = "";
public anywheresoftware.b4a.objects.AnalyticsTracker _analytics = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _background = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _playbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _face1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _face2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _face3 = null;
/**
 * _init_param sets this to 3, which _start_splash turns into a 3000 ms timer interval.
 */
public static int _splashseconds = 0;
/**
 * Set to 1, 2 or 3 by the face buttons; it selects the head<N>.png asset on the hijab and play
 * screens.
 */
public static int _selectedface = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _prevbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _nextbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _drawing = null;
public anywheresoftware.b4a.objects.PanelWrapper _frame = null;
/**
 * A column from 0 to 5 within the current page of hijab assets. It is derived from the tapped
 * tool's tag as (tag-1)%6.
 */
public static int _hijabstyle = 0;
/**
 * A page from 1 to 5, cycled by the arrow buttons. The asset index is (page-1)*6+style+1; for
 * example, page 2 with style 3 loads hijab10.png.
 */
public static int _hijabpage = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _bannertitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _leftbutton = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _paneltools = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _rightbutton = null;
/**
 * Holds the ImageViews placed on the drawing panel in the order they were added, so an index into
 * it is the placement order.
 */
public anywheresoftware.b4a.objects.collections.List _placedicons = null;
/**
 * Counts the icons added since _start_play; iconcount-1 is the index of the most recently placed
 * icon. Hiding an icon does not lower it.
 */
public static int _iconcount = 0;
/**
 * Set by _frame_touch when mode 1 picks an icon; in modes 1 and 2 the edit tools act on this
 * index.
 */
public static int _selectediconindex = 0;
/**
 * 0 means the tools and drags act on the last placed icon, 1 means the next touch picks an icon,
 * and 2 means touches drag the picked icon.
 */
public static int _editmode = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _clock = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _minus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _oclok = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _plus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _save = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _selection = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _trash = null;
public static String _fileprefix = "";
public static String _savesubfolder = "";
public static String _brandfolder = "";
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _interstitialad = null;
public static String _adunitid = "";
public static String _facebookurl = "";
/**
 * Counts placed icons towards the interstitial check in _tool_click, which resets it after
 * reaching 5.
 */
public static int _toolclickcount = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _face = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _prev1button = null;
public anywheresoftware.b4a.objects.PanelWrapper _frame1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _next1button = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _reset = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.renririo.pernakpernikjilbab.pushservice _pushservice = null;

/**
 * Reports whether this activity is the current one, which is true exactly when mostCurrent is
 * non-null.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Parameters are set before the splash starts because _start_splash reads _splashseconds and
 * _adunitid. The device id is set up only on a process's first create, since it lives in a static.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_init_param();
_start_splash();
mostCurrent._analytics.Start(mostCurrent.activityBA);
if (_firsttime) { 
_initdeviceid();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Picks the target icon (the last placed one in mode 0, the selected one otherwise) and takes its
 * current bitmap. It draws over the icon's area through a canvas bound to the view, redraws that
 * bitmap rotated by 45 degrees into the same rectangle, and invalidates the view. Each click
 * starts from the bitmap as it now is, so repeated clicks build on one another.
 */
public static String  _clock_click() throws Exception{
ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _i = 0;
// With no placed icons the click does nothing. With three icons placed in mode 0, the target index
// is 2.
if (mostCurrent._placedicons.getSize()>0) { 
if (_editmode==0) { 
_i = (int) (_iconcount-1);
 }else {
_i = _selectediconindex;
 };
_icon = new ImageViewWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_i)));
_bmp.setObject((android.graphics.Bitmap)(_icon.getBitmap()));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_canvas.Initialize((android.view.View)(_icon.getObject()));
_rect.Initialize((int) (0),(int) (0),_icon.getWidth(),_icon.getHeight());
_canvas.DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_canvas.DrawBitmapRotated((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()),(float) (45));
_icon.Invalidate();
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"tool","right-rotate",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 };
return "";
}
/**
 * Logs the choice, then _selectface stores 1 and switches to the hijab screen.
 */
public static String  _face1_click() throws Exception{
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"face",BA.NumberToString(1),_deviceid,(long) (100));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
_selectface((int) (1));
return "";
}
public static String  _face2_click() throws Exception{
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"face",BA.NumberToString(2),_deviceid,(long) (100));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
_selectface((int) (2));
return "";
}
public static String  _face3_click() throws Exception{
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"face",BA.NumberToString(3),_deviceid,(long) (100));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
_selectface((int) (3));
return "";
}
/**
 * Logs a failed registration; the id is not written to id.txt, so the next first-time start
 * creates a new id.
 */
public static String  _failureregister() throws Exception{
mostCurrent._analytics.Start(mostCurrent.activityBA);
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"fail-new","fail-new",_deviceid,(long) (100));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
return "";
}
/**
 * The touch action is ignored and only the coordinates and _editmode matter. In mode 0 the last
 * icon is centred on the touch, so an icon 80 wide touched at x=200 gets left=160. In mode 1 the
 * icons are scanned in placement order and the first visible hit is picked, which switches to mode
 * 2. In mode 2 the picked icon follows the touch.
 */
public static String  _frame_touch(int _action,float _x,float _y) throws Exception{
int _lasticon = 0;
ImageViewWrapper _icon = null;
int _minidx = 0;
int _maxidx = 0;
int _i = 0;
// Both the list size and the counter must be positive; with either at zero a touch changes
// nothing.
if (mostCurrent._placedicons.getSize()>0 && _iconcount>0) { 
if (_editmode==0) { 
_lasticon = 0;
_lasticon = (int) (_iconcount-1);
_icon = new ImageViewWrapper();
_icon.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_lasticon)));
_icon.setLeft((int) (_x-_icon.getWidth()/(double)2));
_icon.setTop((int) (_y-_icon.getHeight()/(double)2));
 }else {
if (_editmode==1) { 
_icon = new ImageViewWrapper();
_minidx = 0;
_maxidx = 0;
_minidx = (int) (0);
_maxidx = (int) (mostCurrent._placedicons.getSize()-1);
{
final int step195 = 1;
// The loop bound is inclusive, so it runs from index 0 to size-1 and covers every placed icon.
final int limit195 = _maxidx;
_i = _minidx ;
for (;_i <= limit195 ;_i = _i + step195) {
_icon.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_i)));
if (_icon.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// select the first visible icon under the touch point
if (_x>_icon.getLeft() && _x<_icon.getLeft()+_icon.getWidth() && _y>_icon.getTop() && _y<_icon.getTop()+_icon.getHeight()) { 
_selectediconindex = _i;
_editmode = (int) (2);
return "";
 };
 };
 }
};
 }else {
if (_editmode==2) { 
_icon = new ImageViewWrapper();
_icon.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_selectediconindex)));
_icon.setLeft((int) (_x-_icon.getWidth()/(double)2));
_icon.setTop((int) (_y-_icon.getHeight()/(double)2));
 };
 };
 };
 };
return "";
}
/**
 * Runs on every activity create and gives the new instance fresh, unbound view wrappers. It also
 * resets the static selection and edit state to 0, so a recreated activity starts its screens
 * over.
 */
public static String  _globals() throws Exception{
mostCurrent._analytics = new AnalyticsTracker();
mostCurrent._background = new ImageViewWrapper();
mostCurrent._logo = new ImageViewWrapper();
mostCurrent._playbutton = new ImageViewWrapper();
mostCurrent._title = new ImageViewWrapper();
mostCurrent._face1 = new ImageViewWrapper();
mostCurrent._face2 = new ImageViewWrapper();
mostCurrent._face3 = new ImageViewWrapper();
_splashseconds = 0;
_selectedface = 0;
_hijabstyle = 0;
_hijabpage = 0;
mostCurrent._prevbutton = new ImageViewWrapper();
mostCurrent._nextbutton = new ImageViewWrapper();
mostCurrent._drawing = new PanelWrapper();
mostCurrent._frame = new PanelWrapper();
mostCurrent._bannertitle = new ImageViewWrapper();
mostCurrent._leftbutton = new ImageViewWrapper();
mostCurrent._paneltools = new HorizontalScrollViewWrapper();
mostCurrent._rightbutton = new ImageViewWrapper();
mostCurrent._placedicons = new anywheresoftware.b4a.objects.collections.List();
_iconcount = 0;
_selectediconindex = 0;
_editmode = 0;
mostCurrent._clock = new ImageViewWrapper();
mostCurrent._minus = new ImageViewWrapper();
mostCurrent._oclok = new ImageViewWrapper();
mostCurrent._plus = new ImageViewWrapper();
mostCurrent._save = new ImageViewWrapper();
mostCurrent._selection = new ImageViewWrapper();
mostCurrent._trash = new ImageViewWrapper();
mostCurrent._fileprefix = "";
mostCurrent._savesubfolder = "";
mostCurrent._brandfolder = "";
mostCurrent._interstitialad = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._adunitid = "";
mostCurrent._facebookurl = "";
_toolclickcount = (int) (0);
mostCurrent._nextbutton = new ImageViewWrapper();
mostCurrent._face = new ImageViewWrapper();
mostCurrent._prev1button = new ImageViewWrapper();
mostCurrent._frame1 = new PanelWrapper();
mostCurrent._next1button = new ImageViewWrapper();
mostCurrent._reset = new ImageViewWrapper();
return "";
}
/**
 * The sender's tag is the strip position 1 to 6 set in _start_hijab. For example, tag 3 gives
 * style 2, and on page 1 that loads hijab3.png into frame1.
 */
public static String  _hijab_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _tmpview = null;
_tmpview = new ImageViewWrapper();
_tmpview.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_hijabstyle = (int)(((double)(BA.ObjectToNumber(_tmpview.getTag()))-1)%6);
mostCurrent._frame1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hijab"+BA.NumberToString((_hijabpage-1)*6+_hijabstyle+1)+".png").getObject()));
return "";
}
/**
 * Fixed settings: a 3-second splash, a brand folder name for saved images, the link the logo
 * opens, and empty prefix, subfolder and ad unit values.
 */
public static String  _init_param() throws Exception{
_splashseconds = (int) (3);
mostCurrent._fileprefix = "";
mostCurrent._savesubfolder = "";
mostCurrent._adunitid = "";
mostCurrent._brandfolder = "STUDIOAPPS";
mostCurrent._facebookurl = "https://studioapps.example/pages/studio-apps";
_toolclickcount = (int) (0);
return "";
}
/**
 * If id.txt exists in internal storage, the saved id is reused and a start event is logged.
 * Otherwise a new id is built from the prefix, an underscore and 20 random characters, and
 * registration is started. The id is stored only later, on success.
 */
public static String  _initdeviceid() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._fileprefix+"id.txt")) { 
_deviceid = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._fileprefix+"id.txt");
mostCurrent._analytics.Start(mostCurrent.activityBA);
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"start","start",_deviceid,(long) (100));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 }else {
_deviceid = mostCurrent._fileprefix+"_"+_randomid();
_registerdevice(_deviceid);
 };
return "";
}
public static String  _leftbutton_click() throws Exception{
// Stepping back from page 1 wraps to page 5; the style column stays the same, so only the page
// part of the asset index changes.
_hijabpage = (int) (_hijabpage-1);
if (_hijabpage==0) { 
_hijabpage = (int) (5);
 };
mostCurrent._frame1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hijab"+BA.NumberToString((_hijabpage-1)*6+_hijabstyle+1)+".png").getObject()));
return "";
}
/**
 * Opens the configured page in the browser through a view intent and logs the visit.
 */
public static String  _logo_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_pi.OpenBrowser(mostCurrent._facebookurl)));
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"aboutus","aboutus",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
return "";
}
/**
 * Shrinks the target icon to 80 percent, truncated to whole pixels, so 100x100 becomes 80x80. Its
 * background is rebuilt from the original <tag>.png asset at the new size rather than from the
 * current image.
 */
public static String  _minus_click() throws Exception{
int _i = 0;
ImageViewWrapper _img = null;
if (mostCurrent._placedicons.getSize()>0) { 
_i = 0;
if (_editmode==0) { 
_i = (int) (_iconcount-1);
 }else {
_i = _selectediconindex;
 };
_img = new ImageViewWrapper();
_img.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_i)));
_img.setWidth((int) (_img.getWidth()*0.8));
_img.setHeight((int) (_img.getHeight()*0.8));
_img.SetBackgroundImage((android.graphics.Bitmap)(_scalebitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_img.getTag())+".png"),_img.getWidth(),_img.getHeight()).getObject()));
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"tool","minus",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 };
return "";
}
/**
 * Once the interstitial is closed, the next ad is loaded at once so one is ready for the next show
 * point.
 */
public static String  _mwadi_adclosed() throws Exception{
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"close_ads","close_ads",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
return "";
}
public static String  _mwadi_adfailedtoload(String _errorcode) throws Exception{
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"error_ads",_errorcode,_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
return "";
}
/**
 * Switches the play screen to its final view: it hides every editing control and the prev button
 * and shows save and reset, while an ad loads in the background.
 */
public static String  _next1button_click() throws Exception{
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
mostCurrent._selection.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._trash.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._plus.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._minus.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bannertitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneltools.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._clock.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._oclok.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._prev1button.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._save.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._reset.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Moves from the hijab screen to the play screen.
 */
public static String  _nextbutton_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
_start_play();
return "";
}
/**
 * Works the same way as _clock_click but rotates the image by -45 degrees.
 */
public static String  _oclok_click() throws Exception{
int _i = 0;
ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
if (mostCurrent._placedicons.getSize()>0) { 
_i = 0;
if (_editmode==0) { 
_i = (int) (_iconcount-1);
 }else {
_i = _selectediconindex;
 };
_icon = new ImageViewWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_i)));
_bmp.setObject((android.graphics.Bitmap)(_icon.getBitmap()));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_canvas.Initialize((android.view.View)(_icon.getObject()));
_rect.Initialize((int) (0),(int) (0),_icon.getWidth(),_icon.getHeight());
_canvas.DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_canvas.DrawBitmapRotated((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()),(float) (-45));
_icon.Invalidate();
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"tool","left-rotate",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 };
return "";
}
/**
 * Moves from the menu to the face screen.
 */
public static String  _playbutton_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
_start_face();
return "";
}
/**
 * Enlarges the target icon to 120 percent, truncated, so 100x100 becomes 120x120, and rebuilds its
 * background from <tag>.png at the new size.
 */
public static String  _plus_click() throws Exception{
int _i = 0;
ImageViewWrapper _img = null;
if (mostCurrent._placedicons.getSize()>0) { 
_i = 0;
if (_editmode==0) { 
_i = (int) (_iconcount-1);
 }else {
_i = _selectediconindex;
 };
_img = new ImageViewWrapper();
_img.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_i)));
_img.setWidth((int) (_img.getWidth()*1.2));
_img.setHeight((int) (_img.getHeight()*1.2));
_img.SetBackgroundImage((android.graphics.Bitmap)(_scalebitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_img.getTag())+".png"),_img.getWidth(),_img.getHeight()).getObject()));
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"tool","plus",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 };
return "";
}
/**
 * Returns from the play screen to the hijab screen, which restarts it at page 1.
 */
public static String  _prev1button_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
_start_hijab();
return "";
}
/**
 * Returns from the hijab screen to the face screen.
 */
public static String  _prevbutton_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
_start_face();
return "";
}
/**
 * Creates the splash timer and clears the device id once per process, then fills the three static
 * strings from BA.__b.
 */
public static String  _process_globals() throws Exception{
_splashtimer = new anywheresoftware.b4a.objects.Timer();
_decodedvalueone = "";
_decodedvaluetwo = "";
_decodedvaluethree = "";
_deviceid = "";
_decodedvalueone = BA.__b(new byte[]{}, 387759);
_decodedvaluetwo = BA.__b(new byte[]{}, 323031);
_decodedvaluethree = BA.__b(new byte[]{}, 172377);
return "";
}
/**
 * Builds a 20-character id by appending one character per loop pass, each taken at a position from
 * Rnd between 0 and the alphabet's last index.
 */
public static String  _randomid() throws Exception{
int _maxindex = 0;
int _i = 0;
int _randomindex = 0;
String _id = "";
_maxindex = 0;
_maxindex = (int) ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".length()-1);
_i = 0;
_randomindex = 0;
_id = "";
{
final int step61 = 1;
final int limit61 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit61 ;_i = _i + step61 ) {
_randomindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_maxindex);
_id = _id+"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".substring(_randomindex,(int) (_randomindex+1));
 }
};
return _id;
}
/**
 * Stores the id, then asks pushservice to run RegisterDevice with False through a delayed call, so
 * it runs after the current event has finished.
 */
public static String  _registerdevice(String _id) throws Exception{
_deviceid = _id;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(pushservice.getObject()),"RegisterDevice",(Object)(anywheresoftware.b4a.keywords.Common.False));
return "";
}
public static String  _reset_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
_start_face();
return "";
}
/**
 * Draws the whole source bitmap, because the source rectangle is null, stretched into a new
 * mutable w by h bitmap. The aspect ratio is not kept, so a 100x50 source drawn at 40x40 is
 * squeezed.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _outbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_outbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_outbmp.InitializeMutable(_w,_h);
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2((android.graphics.Bitmap)(_outbmp.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_w,_h);
_c.DrawBitmap((android.graphics.Bitmap)(_bitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
return _outbmp;
}
public static String  _rightbutton_click() throws Exception{
// Stepping past page 5 wraps to page 1.
_hijabpage = (int) (_hijabpage+1);
if (_hijabpage>5) { 
_hijabpage = (int) (1);
 };
mostCurrent._frame1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hijab"+BA.NumberToString((_hijabpage-1)*6+_hijabstyle+1)+".png").getObject()));
return "";
}
/**
 * Saves only if external storage is writable; otherwise it shows a toast. Save and reset are
 * hidden while drawing so they stay out of the capture. By reflection it takes the activity's "vg"
 * view group and calls draw with the Canvas held in the wrapper, writing into a bitmap the size of
 * the activity. The bitmap is written as PNG at quality 100 under the brand folder on external
 * storage, and both folder levels are created first.
 */
public static String  _save_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _thisactivity = null;
anywheresoftware.b4a.agraham.reflection.Reflection _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
Object[] _objvalues = null;
String[] _objtypes = null;
String _filename = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _toutstream = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Unable to save image on External Memory",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._save.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._reset.setVisible(anywheresoftware.b4a.keywords.Common.False);
_thisactivity = new anywheresoftware.b4a.agraham.reflection.Reflection();
_canvas = new anywheresoftware.b4a.agraham.reflection.Reflection();
_out = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("");
// The file name is the current date formatted with the date format set on the line before.
_filename = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_thisactivity.Target = (Object)(_thisactivity.GetActivityBA(processBA));
_thisactivity.Target = _thisactivity.GetField("vg");
_out.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_c.Initialize2((android.graphics.Bitmap)(_out.getObject()));
_objvalues = new Object[(int) (1)];
{
int d0 = _objvalues.length;
for (int i0 = 0;i0 < d0;i0++) {
_objvalues[i0] = new Object();
}
}
;
_objtypes = new String[(int) (1)];
java.util.Arrays.fill(_objtypes,"");
// draw the screen onto the bitmap's canvas through reflection
_canvas.Target = (Object)(_c);
_canvas.Target = _canvas.GetField("canvas");
_objvalues[(int) (0)] = _canvas.Target;
_objtypes[(int) (0)] = "android.graphics.Canvas";
// RunMethod4 needs the parameter type names beside the values, so draw(Canvas) is found by its
// signature.
_thisactivity.RunMethod4("draw",_objvalues,_objtypes);
_toutstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/"+mostCurrent._brandfolder);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/"+mostCurrent._brandfolder+"/"+mostCurrent._savesubfolder);
_toutstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/"+mostCurrent._brandfolder+"/"+mostCurrent._savesubfolder+"/"+_filename+".png",anywheresoftware.b4a.keywords.Common.False);
_out.WriteToStream(_toutstream.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_toutstream.Close();
// The interstitial is shown when its Status is 2 and loaded again when it is 5, as in the other
// show points.
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
if (mostCurrent._interstitialad.Status==5) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Saved at Folder /"+mostCurrent._brandfolder+"/"+mostCurrent._savesubfolder+"/"+_filename+".png",anywheresoftware.b4a.keywords.Common.True);
// The buttons are shown again only after the file has been closed and the toast queued.
mostCurrent._save.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._reset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"save","save",_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 };
return "";
}
/**
 * Puts the editor in pick mode, so the next frame touch chooses which icon the tools act on.
 */
public static String  _selection_click() throws Exception{
_editmode = (int) (1);
return "";
}
public static String  _splash_tick() throws Exception{
// Disabling the timer first makes the splash tick only once.
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.RemoveAllViews();
_start_menu();
return "";
}
/**
 * Starts loading an interstitial and lays out the face screen. Each face keeps its pixel size
 * relative to a 480-pixel-wide reference and is scaled to the screen width; for example, a
 * 240-pixel image on a 1080-pixel screen becomes 540 wide. The faces are centred horizontally at
 * the top, middle and bottom, and the logo is 50dip high with a width that keeps its aspect ratio.
 */
public static String  _start_face() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("face",mostCurrent.activityBA);
mostCurrent._background.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png").getObject()));
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h1.png");
mostCurrent._face1.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._face1.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._face1.setHeight((int) (_image.getHeight()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._face1.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._face1.getWidth())/(double)2));
mostCurrent._face1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h2.png");
mostCurrent._face2.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._face2.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._face2.setHeight((int) (_image.getHeight()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._face2.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._face2.getWidth())/(double)2));
mostCurrent._face2.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._face2.getHeight())/(double)2));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h3.png");
mostCurrent._face3.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._face3.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._face3.setHeight((int) (_image.getHeight()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._face3.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._face3.getWidth())/(double)2));
mostCurrent._face3.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._face3.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title.png");
mostCurrent._logo.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._logo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._logo.setWidth((int) (_image.getWidth()*mostCurrent._logo.getHeight()/(double)_image.getHeight()));
mostCurrent._logo.setLeft((int) (0));
mostCurrent._logo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Lays out the hijab screen starting at page 1 with style 4, so the first frame image is
 * hijab5.png. The head is chosen by _selectedface. Six tool buttons tagged 1 to 6 raise the Hijab
 * event and sit in a horizontal strip that starts after the left arrow's width.
 */
public static String  _start_hijab() throws Exception{
int _i = 0;
ImageViewWrapper _tool = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
_hijabpage = (int) (1);
_hijabstyle = (int) ((_hijabpage-1)*6+4);
mostCurrent._activity.LoadLayout("hijab",mostCurrent.activityBA);
_i = 0;
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png");
mostCurrent._background.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._background.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._background.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._background.setLeft((int) (0));
mostCurrent._background.setTop((int) (0));
mostCurrent._drawing.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"head"+BA.NumberToString(_selectedface)+".png").getObject()));
mostCurrent._frame1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hijab"+BA.NumberToString((_hijabpage-1)*6+_hijabstyle+1)+".png").getObject()));
mostCurrent._bannertitle.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bannertitle.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannertitle.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bannertitle.getWidth())/(double)2));
mostCurrent._bannertitle.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bannertitle.getHeight()));
mostCurrent._bannertitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._paneltools.setWidth(mostCurrent._bannertitle.getWidth());
mostCurrent._paneltools.setHeight(mostCurrent._bannertitle.getHeight());
mostCurrent._paneltools.setLeft(mostCurrent._bannertitle.getLeft());
mostCurrent._paneltools.setTop(mostCurrent._bannertitle.getTop());
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"left.png");
mostCurrent._leftbutton.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._leftbutton.setLeft((int) (0));
mostCurrent._leftbutton.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._leftbutton.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._leftbutton.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._leftbutton.getHeight())/(double)2));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right.png");
mostCurrent._rightbutton.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._rightbutton.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._rightbutton.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._rightbutton.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._rightbutton.getWidth()));
mostCurrent._rightbutton.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._rightbutton.getHeight())/(double)2));
// One wrapper is reused: each Initialize creates a new ImageView, so every AddView adds a separate
// view.
_tool = new ImageViewWrapper();
{
final int step252 = 1;
final int limit252 = (int) (6);
_i = (int) (1) ;
for (;_i <= limit252 ;_i = _i + step252 ) {
_tool.Initialize(mostCurrent.activityBA,"Hijab");
_tool.setTag((Object)(_i));
_tool.SetBackgroundImage((android.graphics.Bitmap)(_scalebitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+".png"),mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).getObject()));
mostCurrent._paneltools.getPanel().AddView((android.view.View)(_tool.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_tool.setWidth(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_tool.setHeight(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Buttons are spaced by size plus 2dip, leaving a 2dip gap; for example, 46dip buttons start 48dip
// apart after the left arrow.
_tool.setLeft((int) ((_i-1)*(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))+mostCurrent._leftbutton.getWidth()));
_tool.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
// After the loop _i is 7, so the scroll panel width is 7 button sizes plus three left-arrow
// widths, which leaves room for scrolling past the arrows.
mostCurrent._paneltools.getPanel().setWidth((int) (_i*(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))+mostCurrent._leftbutton.getWidth()*3));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title.png");
mostCurrent._logo.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._logo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._logo.setWidth((int) (_image.getWidth()*mostCurrent._logo.getHeight()/(double)_image.getHeight()));
mostCurrent._logo.setLeft((int) (0));
mostCurrent._logo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png");
mostCurrent._nextbutton.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._nextbutton.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._nextbutton.setWidth((int) (_image.getWidth()*mostCurrent._nextbutton.getHeight()/(double)_image.getHeight()));
mostCurrent._nextbutton.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._nextbutton.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._nextbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev.png");
mostCurrent._prevbutton.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._prevbutton.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._prevbutton.setWidth((int) (_image.getWidth()*mostCurrent._prevbutton.getHeight()/(double)_image.getHeight()));
mostCurrent._prevbutton.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._prevbutton.setLeft((int) (mostCurrent._nextbutton.getLeft()-mostCurrent._prevbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
/**
 * Loads the menu layout with the play button centred near the bottom and the title centred at the
 * top. Width uses a 480-pixel reference and title height an 800-pixel one.
 */
public static String  _start_menu() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
mostCurrent._activity.LoadLayout("menu",mostCurrent.activityBA);
mostCurrent._background.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playground.png").getObject()));
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Play.png");
mostCurrent._playbutton.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._playbutton.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._playbutton.setHeight((int) (_image.getHeight()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._playbutton.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._playbutton.getWidth())/(double)2));
mostCurrent._playbutton.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._playbutton.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title.png");
mostCurrent._title.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._title.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._title.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._title.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._title.getWidth())/(double)2));
mostCurrent._title.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Builds the editing screen. An interstitial may show first. The chosen head and hijab go behind a
 * strip of 73 tools tagged 1 to 73 that raise the Tool event. The rotate, select, resize and trash
 * controls are placed around the bottom, save and reset start hidden, and the placed-icon state is
 * cleared.
 */
public static String  _start_play() throws Exception{
int _i = 0;
ImageViewWrapper _tool = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
if (mostCurrent._interstitialad.Status==5) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
mostCurrent._activity.LoadLayout("play",mostCurrent.activityBA);
_i = 0;
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png");
mostCurrent._background.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._face.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Head"+BA.NumberToString(_selectedface)+".png").getObject()));
mostCurrent._frame.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hijab"+BA.NumberToString((_hijabpage-1)*6+_hijabstyle+1)+".png").getObject()));
mostCurrent._bannertitle.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bannertitle.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannertitle.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bannertitle.getWidth())/(double)2));
mostCurrent._bannertitle.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bannertitle.getHeight()));
mostCurrent._bannertitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._paneltools.setWidth(mostCurrent._bannertitle.getWidth());
mostCurrent._paneltools.setHeight(mostCurrent._bannertitle.getHeight());
mostCurrent._paneltools.setLeft(mostCurrent._bannertitle.getLeft());
mostCurrent._paneltools.setTop(mostCurrent._bannertitle.getTop());
_tool = new ImageViewWrapper();
{
final int step407 = 1;
final int limit407 = (int) (73);
_i = (int) (1) ;
for (;_i <= limit407 ;_i = _i + step407 ) {
_tool.Initialize(mostCurrent.activityBA,"Tool");
_tool.setTag((Object)(_i));
// Tool tiles are scaled square to the strip height minus 4dip, and tiles touch with no gap.
_tool.SetBackgroundImage((android.graphics.Bitmap)(_scalebitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+".png"),mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).getObject()));
mostCurrent._paneltools.getPanel().AddView((android.view.View)(_tool.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_tool.setWidth(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_tool.setHeight(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_tool.setLeft((int) ((_i-1)*(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))));
_tool.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
// After the loop _i is 74, so (_i-1) gives exactly 73 tile widths for the scrollable panel.
mostCurrent._paneltools.getPanel().setWidth((int) ((_i-1)*(mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"0.png");
mostCurrent._selection.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._selection.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._selection.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._selection.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._selection.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._selection.getHeight()-mostCurrent._bannertitle.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oclock.png");
mostCurrent._oclok.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
// The rotate buttons and the resize buttons are shown at two thirds of their reference-scaled
// size.
mostCurrent._oclok.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._oclok.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._oclok.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._oclok.setTop((int) (mostCurrent._selection.getTop()-mostCurrent._oclok.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clock.png");
mostCurrent._clock.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._clock.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._clock.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._clock.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._clock.setTop((int) (mostCurrent._oclok.getTop()-mostCurrent._clock.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png");
mostCurrent._trash.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._trash.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._trash.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._trash.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._trash.getWidth()));
mostCurrent._trash.setTop(mostCurrent._selection.getTop());
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png");
mostCurrent._plus.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._plus.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._plus.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._plus.setLeft((int) (mostCurrent._selection.getWidth()+mostCurrent._selection.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._plus.setTop((int) (mostCurrent._selection.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"minus.png");
mostCurrent._minus.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._minus.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._minus.setHeight((int) (_image.getHeight()/(double)800*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)3*2));
mostCurrent._minus.setLeft((int) (mostCurrent._plus.getWidth()+mostCurrent._plus.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._minus.setTop((int) (mostCurrent._selection.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png");
mostCurrent._save.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._save.setWidth(mostCurrent._trash.getWidth());
mostCurrent._save.setHeight(mostCurrent._trash.getHeight());
mostCurrent._save.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._save.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._save.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._save.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// hidden while editing
mostCurrent._save.setVisible(anywheresoftware.b4a.keywords.Common.False);
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"reset.png");
mostCurrent._reset.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._reset.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._reset.setWidth((int) (_image.getWidth()*mostCurrent._reset.getHeight()/(double)_image.getHeight()));
mostCurrent._reset.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._reset.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._reset.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// hidden while editing
mostCurrent._reset.setVisible(anywheresoftware.b4a.keywords.Common.False);
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title.png");
mostCurrent._logo.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._logo.setWidth((int) (_image.getWidth()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))/(double)_image.getHeight()));
mostCurrent._logo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._logo.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._logo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png");
mostCurrent._next1button.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._next1button.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._next1button.setWidth((int) (_image.getWidth()*mostCurrent._nextbutton.getHeight()/(double)_image.getHeight()));
mostCurrent._next1button.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._next1button.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._nextbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev.png");
mostCurrent._prev1button.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._prev1button.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._prev1button.setWidth((int) (_image.getWidth()*mostCurrent._prevbutton.getHeight()/(double)_image.getHeight()));
mostCurrent._prev1button.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._prev1button.setLeft((int) (mostCurrent._nextbutton.getLeft()-mostCurrent._prevbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// reset the list of placed icons and the selection into it
_iconcount = (int) (0);
_selectediconindex = (int) (0);
// Initialize gives a new empty list; the views from an earlier play session were already removed
// by RemoveAllViews.
mostCurrent._placedicons.Initialize();
if (mostCurrent._placedicons.getSize()>0) { 
mostCurrent._placedicons.Clear();};
return "";
}
/**
 * Starts the timer that raises Splash_Tick after _splashseconds*1000 ms (3000 with the current
 * setting) and shows the splash layout. The logo is centred in the lower half: top = 50%y + (50%y
 * - height)/2, so on a 1920-pixel-high screen a 400-pixel logo starts at 1240.
 */
public static String  _start_splash() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
_splashtimer.Initialize(processBA,"Splash",(long) (_splashseconds*1000));
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
mostCurrent._background.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png").getObject()));
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png");
mostCurrent._logo.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
mostCurrent._logo.setWidth((int) (_image.getWidth()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._logo.setHeight((int) (_image.getHeight()/(double)480*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._logo.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._logo.getWidth())/(double)2));
mostCurrent._logo.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._logo.getHeight())/(double)2)));
// initiate ads
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi",mostCurrent._adunitid);
return "";
}
public static String  _successregister() throws Exception{
// Writing the id to internal storage lets later first-time starts reuse it instead of registering
// again.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._fileprefix+"id.txt",_deviceid);
mostCurrent._analytics.Start(mostCurrent.activityBA);
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"new","new",_deviceid,(long) (100));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
return "";
}
/**
 * A sender tagged 0 only enters pick mode. Any other tool creates a new icon with the Select_Shape
 * event, copies the tag so the resize and trash handlers can reload <tag>.png, and adds it to the
 * drawing panel near its centre at the strip tile size. The new icon becomes the target through
 * mode 0.
 */
public static String  _tool_click() throws Exception{
ImageViewWrapper _tmpview = null;
ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
_tmpview = new ImageViewWrapper();
_tmpview.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is compared as a boxed Integer, so only an integer 0 tag counts; a 0 stored as another
// type would not match.
if (_tmpview.getTag().equals((Object)(0))) { 
_editmode = (int) (1);
 }else {
_icon = new ImageViewWrapper();
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon.Initialize(mostCurrent.activityBA,"Select_Shape");
_icon.setTag(_tmpview.getTag());
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_tmpview.getTag())+".png");
_icon.SetBackgroundImage((android.graphics.Bitmap)(_scalebitmap(_image,mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).getObject()));
// The left edge works out to 50%x - stripHeight/2, which is about half a tile left of the centre;
// the top is computed the same way on the y axis.
mostCurrent._drawing.AddView((android.view.View)(_icon.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._paneltools.getHeight())/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._paneltools.getHeight())/(double)2),(int) (mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (mostCurrent._paneltools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._placedicons.Add((Object)(_icon.getObject()));
// Incrementing the count and returning to mode 0 makes the new icon the target of the next tool
// action or drag.
_iconcount = (int) (_iconcount+1);
_editmode = (int) (0);
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"icon",BA.ObjectToString(_tmpview.getTag()),_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
_toolclickcount = (int) (_toolclickcount+1);
// every fifth placed icon gives the interstitial a chance to show
if (_toolclickcount==5) { 
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
if (mostCurrent._interstitialad.Status==5) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
// The counter is reset whether or not an ad was shown, so the next check comes after five more
// placed icons.
_toolclickcount = (int) (0);
 };
 };
return "";
}
/**
 * Acts on the same target as the other tools: the last placed icon in mode 0, or the selected one
 * otherwise.
 */
public static String  _trash_click() throws Exception{
ImageViewWrapper _img = null;
int _i = 0;
if (mostCurrent._placedicons.getSize()>0) { 
_i = 0;
if (_editmode==0) { 
_i = (int) (_iconcount-1);
 }else {
_i = _selectediconindex;
 };
_img = new ImageViewWrapper();
_img.setObject((android.widget.ImageView)(mostCurrent._placedicons.Get(_i)));
// the icon stays in the list and is only hidden
_img.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The deleted icon's tag is logged as the event label.
mostCurrent._analytics.TrackEvent(mostCurrent.activityBA,"delete",BA.ObjectToString(_img.getTag()),_deviceid,(long) (1));
mostCurrent._analytics.Dispatch(mostCurrent.activityBA);
 };
return "";
}
/**
 * Stores the chosen face, then clears the screen and opens the hijab screen, which reads
 * _selectedface to load the head.
 */
public static String  _selectface(int _face) throws Exception{
_selectedface = _face;
mostCurrent._activity.RemoveAllViews();
_start_hijab();
return "";
}
}
