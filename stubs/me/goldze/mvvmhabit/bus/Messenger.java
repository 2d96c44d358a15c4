// Stand-in for MVVMHabit (me.goldze.mvvmhabit), written from the app's callers.
package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * In-process message bus. send() calls, on the caller's thread, every action registered for an
 * equal token whose type accepts the message. A null message reaches every action of its token.
 */
public class Messenger {
    private static final Messenger defaultInstance = new Messenger();
    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        registrations.add(new Registration(recipient, token, tClass, action));
    }

    public void unregister(Object recipient) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            if (it.next().recipient == recipient) {
                it.remove();
            }
        }
    }

    public <T> void send(T message, Object token) {
        // A copy, so actions may register, unregister or send themselves.
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.token.equals(token) && (message == null || r.tClass.isInstance(message))) {
                ((BindingConsumer<Object>) r.action).call(message);
            }
        }
    }

    private static class Registration {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final BindingConsumer<?> action;

        Registration(Object recipient, Object token, Class<?> tClass, BindingConsumer<?> action) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
        }
    }
}
