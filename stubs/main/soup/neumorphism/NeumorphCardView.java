/*
 * Stand-in for the neumorphism library's card, which no registry serves: a plain card that holds
 * its child.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class NeumorphCardView extends MaterialCardView {
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
