/*
 * Relays an Animator's start and end events to each Listener on the AnimationHost. Listeners
 * receive the host, not the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorEventDispatcher extends AnimatorListenerAdapter {
  public final AnimationHost host;

  public AnimatorEventDispatcher(AnimationHost host) {
    this.host = host;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    AnimationHost host = this.host;
    // The loop walks a copy of the list, so listeners that add or remove themselves during the
    // callback do not disturb it.
    ArrayList arrayList = new ArrayList(host.listeners);
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      ((Listener) arrayList.get(i)).onEnd(host);
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    AnimationHost host = this.host;
    ArrayList arrayList = new ArrayList(host.listeners);
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      ((Listener) arrayList.get(i)).onStart(host);
    }
  }
}
