/* Stand-in for the platform's event bus: hands a published event to every @EventHandler bean of its module code and action name. */
package cn.kduck.event;

import cn.kduck.event.annotation.EventHandler;
import cn.kduck.event.listener.handler.AbstractMessageObjectHandler;
import cn.kduck.event.listener.handler.MessageObject;

import org.springframework.aop.support.AopUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;

public class EventPublisher {

    private final ApplicationContext context;

    public EventPublisher(ApplicationContext context) {
        this.context = context;
    }

    public void publish(String moduleCode, String actionName, Object data) {
        context.getBeansWithAnnotation(EventHandler.class).values().forEach(bean -> {
            EventHandler handler = AnnotationUtils.findAnnotation(AopUtils.getTargetClass(bean), EventHandler.class);
            if (moduleCode.equals(handler.moduleCode()) && actionName.equals(handler.actionName())) {
                ((AbstractMessageObjectHandler) bean).handle(new MessageObject(data));
            }
        });
    }
}
