// Stand-in for MVVMHabit (me.goldze.mvvmhabit), written from the app's callers.
package me.goldze.mvvmhabit.binding.command;

/**
 * An action without a parameter.
 */
public interface BindingAction {
    void call();
}
