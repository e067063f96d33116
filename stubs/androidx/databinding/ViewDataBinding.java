// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which no registry here
// serves. Written from the members that the committed *Binding / *BindingImpl classes and the
// Kotlin code call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every generated binding. It finds the layout's views (mapBindings), remembers which
 * binding owns a root view, and runs the subclass's executeBindings(): at once through
 * executePendingBindings(), or on the main thread soon after requestRebind(). While a lifecycle
 * owner is set and not started, rebinding waits for its start. LiveData registered by a binding is
 * observed with that owner and marks the binding dirty through onFieldChange().
 */
public abstract class ViewDataBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";

  private static final String LAYOUT_TAG_PREFIX = "layout";

  /** Root view to its binding; weak keys so that a dropped view frees its binding. */
  private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

  private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

  private final View mRoot;

  private final LiveDataListener[] mLocalFieldObservers;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  private boolean mPendingRebind = false;

  private boolean mIsExecutingPendingBindings;

  private LifecycleOwner mLifecycleOwner;

  private LifecycleEventObserver mOnStartListener;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFieldObservers = new LiveDataListener[localFieldCount];
  }

  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  /**
   * Called when registered field localFieldId changed; true when the binding must be redone. A
   * binding that registers no field needs no override (the empty-view binding has none).
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected abstract void executeBindings();

  /** Runs the pending bindings now (a call made while they run asks for another pass instead). */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Schedules one executePendingBindings() on the main thread. */
  protected void requestRebind() {
    final LifecycleOwner owner = mLifecycleOwner;
    if (owner != null
        && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return; // the owner's start runs the pending bindings
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    sUiHandler.post(mRebindRunnable);
  }

  /**
   * Nothing in the app adds a property-changed callback to a binding, so a change of one of its
   * variables has no one to tell beyond the rebind that the setter requests itself.
   */
  public void notifyPropertyChanged(int fieldId) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /**
   * LiveData in the layout is observed with this owner (none is observed without one), and while
   * the owner is not started the rebinding waits for its start.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = (source, event) -> {
          if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (LiveDataListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.observe(lifecycleOwner);
      }
    }
  }

  /**
   * Makes local field localFieldId follow this LiveData (null stops following). Returns true when
   * the registration changed.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    LiveDataListener current = mLocalFieldObservers[localFieldId];
    if (current != null && current.mLiveData == observable) {
      return false;
    }
    if (current != null) {
      current.stop();
      mLocalFieldObservers[localFieldId] = null;
    }
    if (observable == null) {
      return false;
    }
    LiveDataListener listener = new LiveDataListener(localFieldId, observable);
    mLocalFieldObservers[localFieldId] = listener;
    listener.observe(mLifecycleOwner);
    return true;
  }

  /** Stops following every LiveData. */
  public void unbind() {
    for (int i = 0; i < mLocalFieldObservers.length; i++) {
      if (mLocalFieldObservers[i] != null) {
        mLocalFieldObservers[i].stop();
        mLocalFieldObservers[i] = null;
      }
    }
  }

  /** Records this binding as the one that owns the root view. */
  protected void setRootTag(View view) {
    synchronized (sBindings) {
      sBindings.put(view, this);
    }
  }

  static ViewDataBinding getBinding(View view) {
    if (view == null) {
      return null;
    }
    synchronized (sBindings) {
      return sBindings.get(view);
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
    if (component == null) {
      return null;
    }
    if (!(component instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
          + " instance of DataBindingComponent.");
    }
    return (DataBindingComponent) component;
  }

  /**
   * Walks the layout from its root and returns its views by slot: the root at the index its
   * "layout/<name>_N" tag ends with, a view tagged "binding_N" at N, and an untagged view whose id
   * is in viewsWithIds at that slot. A slot keeps the first view found for it.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (!isRoot && getBinding(view) != null) {
      return; // the root of another binding: its views are that binding's
    }
    Object objTag = view.getTag();
    final String tag = (objTag instanceof String) ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
      index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  /** The decimal number at start, or -1 when there is none. */
  private static int parseTagInt(String str, int start) {
    if (start <= 0 || start >= str.length()) {
      return -1;
    }
    int val = 0;
    for (int i = start; i < str.length(); i++) {
      char c = str.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      val = val * 10 + (c - '0');
    }
    return val;
  }

  public static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  /** The <include> layouts of a layout; none of this app's bound layouts has one. */
  public static class IncludedLayouts {
  }

  /** Follows one LiveData for local field mLocalFieldId. */
  private class LiveDataListener implements Observer<Object> {
    final int mLocalFieldId;

    final LiveData<?> mLiveData;

    LiveDataListener(int localFieldId, LiveData<?> liveData) {
      mLocalFieldId = localFieldId;
      mLiveData = liveData;
    }

    void observe(LifecycleOwner owner) {
      mLiveData.removeObserver(this);
      if (owner != null) {
        @SuppressWarnings("unchecked")
        LiveData<Object> data = (LiveData<Object>) mLiveData;
        data.observe(owner, this);
      }
    }

    void stop() {
      mLiveData.removeObserver(this);
    }

    @Override
    public void onChanged(Object value) {
      if (onFieldChange(mLocalFieldId, mLiveData, 0)) {
        requestRebind();
      }
    }
  }
}
