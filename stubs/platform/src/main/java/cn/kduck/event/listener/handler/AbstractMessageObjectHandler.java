/* Stand-in for the platform's AbstractMessageObjectHandler: the base of an @EventHandler bean. */
package cn.kduck.event.listener.handler;

public abstract class AbstractMessageObjectHandler {

    public void handle(MessageObject messageObject) {
        doHandler(messageObject);
    }

    protected abstract void doHandler(MessageObject messageObject);
}
