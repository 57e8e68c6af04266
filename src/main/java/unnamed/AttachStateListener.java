/*
 * Attaches one of four behaviours to a view's attach and detach events, chosen by the mode fixed
 * at construction. Mode 0 unregisters on first attach and, if the weakly held activity is still
 * alive and its window attributes carry a token, hands that token and the activity to the
 * WindowTokenProvider. Mode 1 installs a draw listener on the owner view, with a FirstDrawCallback
 * pointing back here, and then unregisters. Mode 2 acts only on detach: it unregisters from the
 * owner view and releases the AttachedResource. Any other mode forwards the attached view to
 * zzclx.L.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzcef;
import com.google.android.gms.internal.ads.zzclx;

import java.lang.ref.WeakReference;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
   /**
    * Selects the branch in both callbacks. The first constructor sets 0, the zzclx constructor
    * sets 3, and the third constructor takes any value.
    */
   public final int mode;
   /**
    * Holds a WeakReference to an Activity in mode 0, a zzclx in mode 3, an AttachedResource in
    * mode 2, or whatever the third constructor is given.
    */
   public final Object reference;
   /**
    * Holds the WindowTokenProvider in mode 0, the zzcef ad in mode 3, or a View when built through
    * the third constructor.
    */
   public final Object owner;

   public AttachStateListener(WindowTokenProvider provider, Activity activity) {
      this.mode = 0;
      // Throws NullPointerException on a null provider before anything is stored.
      provider.getClass();
      this.owner = provider;
      // Holding the activity weakly keeps this listener from keeping it reachable after it is
      // finished.
      this.reference = new WeakReference<>(activity);
   }

   private final void onAttachHook(View view) {
   }

   private final void onDetachHook(View view) {
   }

   private final void onRecycleHook(View view) {
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      switch (this.mode) {
         case 0: {
            view.getClass();
            // Removing itself first means the token lookup runs once per registration, even if the
            // view is attached again later.
            view.removeOnAttachStateChangeListener(this);
            Activity activity = (Activity)((WeakReference)this.reference).get();
            // The token stays null if the activity was collected or its window or attributes are
            // missing.
            IBinder token = null;
            if (activity != null) {
               Window win = activity.getWindow();
               if (win != null) {
                  WindowManager.LayoutParams layoutParams = win.getAttributes();
                  if (layoutParams != null) {
                     token = layoutParams.token;
                  }
               }
            }

            // Both the activity and the token are needed, so the provider is never called with a
            // partial pair.
            if (activity != null && token != null) {
               ((WindowTokenProvider)this.owner).attachToken(token, activity);
            }
            return;
         }
         case 1: {
            View ownerView = (View)this.owner;
            // The draw listener is registered before this listener is removed, so watching moves
            // from attach events to draw events on the same owner view.
            FirstDrawCallback drawCallback = new FirstDrawCallback(this, 1);
            DrawListener drawListener = new DrawListener(ownerView, drawCallback);
            ownerView.getViewTreeObserver().addOnDrawListener(drawListener);
            ownerView.removeOnAttachStateChangeListener(this);
            return;
         }
         // Mode 2 does nothing on attach; its work happens in onViewDetachedFromWindow.
         case 2:
            break;
         // Covers mode 3 and any other value passed to the third constructor, passing the view,
         // the ad and 10 to zzclx.L.
         default: {
            zzcef ad = (zzcef)this.owner;
            ((zzclx)this.reference).L(view, ad, 10);
            break;
         }
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      switch (this.mode) {
         case 0:
            // On detach, mode 0 only null-checks the view.
            view.getClass();
            break;
         case 1:
            break;
         case 2:
            View ownerView = (View)this.owner;
            // The listener unregisters from the owner view before the resource is released, so a
            // later detach cannot release it again through this listener.
            ownerView.removeOnAttachStateChangeListener(this);
            ((AttachedResource)this.reference).release();
            break;
         default:
      }
   }

   /**
    * Builds the mode 3 listener, storing the ad as owner and the zzclx as reference.
    */
   public AttachStateListener(zzclx view, zzcef ad) {
      this.mode = 3;
      this.owner = ad;
      this.reference = view;
   }

   /**
    * Lets the caller choose the mode directly; the owner must be a View for modes 1 and 2.
    */
   public AttachStateListener(View v, int m, Object r) {
      this.mode = m;
      this.owner = v;
      this.reference = r;
   }
}
