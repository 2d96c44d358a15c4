// Stand-in for MVVMHabit (me.goldze.mvvmhabit), written from the app's callers.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * View model observed by its owner's lifecycle: onCreate/onDestroy follow ON_CREATE/ON_DESTROY of
 * the activity or fragment that added it. Start/finish requests go to that owner.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * What the owning BaseActivity/BaseFragment does for its view model.
     */
    interface UIHost {
        void startActivity(Intent intent);

        void finish();
    }

    private LifecycleProvider lifecycle;
    private UIHost host;
    /**
     * Item view models built on this one; they are unregistered from Messenger with it.
     */
    final Set<ItemViewModel> itemViewModels = Collections.newSetFromMap(new WeakHashMap<ItemViewModel, Boolean>());

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle;
    }

    void setHost(UIHost host) {
        this.host = host;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        requestStart(intent);
    }

    /**
     * Opens the activity answering the action s; when none does, s is taken as a class name
     * relative to the package (e.g. "findmodule.activity.SearchActivity").
     */
    public void startActivity(String s) {
        Application app = getApplication();
        Intent intent = new Intent(s);
        if (intent.resolveActivity(app.getPackageManager()) == null) {
            intent = new Intent().setClassName(app, app.getPackageName() + "." + s);
        }
        requestStart(intent);
    }

    private void requestStart(Intent intent) {
        if (host != null) {
            host.startActivity(intent);
        }
    }

    public void finish() {
        if (host != null) {
            host.finish();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    /**
     * Drops this view model's and its item view models' Messenger registrations.
     */
    void unregisterMessenger() {
        Messenger.getDefault().unregister(this);
        for (ItemViewModel item : new ArrayList<>(itemViewModels)) {
            Messenger.getDefault().unregister(item);
        }
    }
}
