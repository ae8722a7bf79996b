/*
 * Puts the app's Compose content on screen when the activity is created. If a ComposeView already
 * sits at the root of the content frame, it only swaps in the content from AppComposables.
 * Otherwise it builds a new ComposeView, registers this activity as lifecycle, view-model-store
 * and saved-state owner on the decor view wherever none is set, and then installs the view with
 * setContentView.
 */
package com.veltavio.zopservis;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppComposables;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Function2<Composer, Integer, Unit> content = AppComposables.appContent;
        ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuse the compose view that is already installed as content, if there is one
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView;
        if (childAt instanceof ComposeView) {
            existingComposeView = (ComposeView) childAt;
        } else {
            existingComposeView = null;
        }
        if (existingComposeView != null) {
            // A null parent context makes the composition run on the window's own recomposer
            // instead of joining an outer composition.
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            // The existing view is already attached with its owners in place, so owner
            // registration and setContentView are skipped.
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as the view tree owners before installing the content view
        View decorView = getWindow().getDecorView();
        // ComposeView looks these owners up from the view tree when it attaches, so they must be
        // set before setContentView; only missing owners are filled, leaving any already present.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(com.veltavio.zopservis.demo.R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(com.veltavio.zopservis.demo.R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, defaultLayoutParams);
    }
}
