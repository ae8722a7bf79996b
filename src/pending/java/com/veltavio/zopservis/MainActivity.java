package com.veltavio.zopservis;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.r0_2;

import callback.d_2;

import r1.a_2;

import ui.AppComposables;

import app.inspection4.fe;

/**
 * Compose content is installed here rather than through a layout file.
 */
public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        a_2 content = AppComposables.appContent;
        ViewGroup.LayoutParams defaultLayoutParams = d_2.a;
        // Reuse the compose view that is already installed as content, if there is one
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView;
        // Any other first child of android.R.id.content is ignored, and a new ComposeView is
        // created.
        if (childAt instanceof ComposeView) {
            existingComposeView = (ComposeView) childAt;
        } else {
            existingComposeView = null;
        }
        if (existingComposeView != null) {
            // With no parent context the view resolves its composition context from its own
            // window.
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            // The reused view is already attached, so the owner registration and setContentView
            // below are skipped.
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as the view tree owners before installing the content view
        View decorView = getWindow().getDecorView();
        // Each owner is set only when missing, so an owner already on the decor view is kept.
        if (r0_2.d(decorView) == null) {
            r0_2.g(decorView, this);
        }
        if (r0_2.e(decorView) == null) {
            decorView.setTag(com.veltavio.zopservis.demo.R.id.view_tree_view_model_store_owner, this);
        }
        if (fe.a(decorView) == null) {
            decorView.setTag(com.veltavio.zopservis.demo.R.id.view_tree_saved_state_registry_owner, this);
        }
        // The owners must be on the decor view before the ComposeView attaches.
        setContentView(composeView, d_2.a);
    }
}
