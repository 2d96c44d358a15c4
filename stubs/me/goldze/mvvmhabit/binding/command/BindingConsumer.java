// Stand-in for MVVMHabit (me.goldze.mvvmhabit), written from the app's callers.
package me.goldze.mvvmhabit.binding.command;

/**
 * An action taking one parameter.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
