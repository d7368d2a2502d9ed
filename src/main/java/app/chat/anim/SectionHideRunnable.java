/*
 * A Runnable that, when run, finds the section TextView through the owner's host, plays the
 * slide_to_top animation on it and then hides it. If the host has no context or the view is not
 * found, it returns without doing anything.
 */
package app.chat.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalderex.chat.R;

public final class SectionHideRunnable implements Runnable {

	public SectionHideRunnable(SectionCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Context context;
		// A null context ends the run before any view lookup or animation loading.
		if ((context = owner.host.getContext()) != null) {
			final TextView textView;
			if ((textView = (TextView)owner.host.findCachedViewById(R.id.sectionView)) != null) {
				// GONE is set once the slide has played, so the view does not vanish before it.
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_top);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						textView.setVisibility(8);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				// The listener is attached before starting, so the end callback is in place for
				// this run of the animation.
				textView.startAnimation(animation);
			}

		}
	}

	public final SectionCallback owner;

}
