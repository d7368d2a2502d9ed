package app.chat.anim;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalderex.chat.R$anim;
import com.jalderex.chat.R$id;

public final class SectionHideRunnable implements Runnable {

	public SectionHideRunnable(SectionCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Does nothing once the host is detached and has no context.
		Context context;
		if ((context = owner.host.getContext()) != null) {
			TextView textView;
			if ((textView = (TextView)owner.host.findCachedViewById(R$id.sectionView)) != null) {
				// The animation starts, but GONE is set immediately after, so the view may vanish
				// before it plays.
				textView.startAnimation(AnimationUtils.loadAnimation(context, R$anim.slide_to_top));
			}

			if ((textView = (TextView)owner.host.findCachedViewById(R$id.sectionView)) != null) {
				// 8 is View.GONE.
				textView.setVisibility(8);
			}

		}
	}

	public final SectionCallback owner;

}
