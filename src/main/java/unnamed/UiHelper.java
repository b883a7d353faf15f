package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

/**
 * Screen helpers shared by the Info and account screens.
 */
public final class UiHelper {
    /**
     * True until the terms data has arrived; the terms link opens only after that.
     */
    static boolean loading = true;

    private UiHelper() {
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    /**
     * Opens the link in a browser, with the title over the choice of application.
     */
    public static void openLink(Context context, String link, String title) {
        if (!loading && link != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * A scrolling list of titles, each with its text below it.
     */
    static View textList(Context context, Map<String, String> entries) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setClickable(true);
        scrollView.setBackgroundColor(Color.WHITE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            TextView title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            title.setText(entry.getKey());
            TextView text = new TextView(context);
            text.setTextColor(Color.DKGRAY);
            text.setPadding(0, 8, 0, 32);
            text.setText(entry.getValue());
            list.addView(title);
            list.addView(text);
        }
        scrollView.addView(list);
        return scrollView;
    }
}
