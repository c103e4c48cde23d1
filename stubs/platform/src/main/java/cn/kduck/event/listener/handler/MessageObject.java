/* Stand-in for the platform's MessageObject: a published event's data. */
package cn.kduck.event.listener.handler;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MessageObject {

    private final Object data;
}
