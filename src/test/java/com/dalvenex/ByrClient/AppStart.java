package com.dalvenex.ByrClient;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start: runs the app as its host would, with the forum stand-in up. It launches
 * SplashActivity, runs the main looper so the app moves on by itself, follows each activity
 * the app starts and prints what each screen shows. Run it with the README's start command.
 */
public class AppStart extends ForumTestBase {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(app(), SplashActivity.class);
        while (intent != null) {
            Activity screen = open(intent);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
            print(screen.getWindow().getDecorView());
            try {
                intent = nextStarted();
            } catch (AssertionError noneStarted) {
                intent = null;
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        } else {
            System.out.println("  (" + view.getClass().getSimpleName() + ")");
        }
    }
}
