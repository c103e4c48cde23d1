/* Stand-in for the platform's label service: a plain bean; the project calls none of its members. */
package cn.kduck.label.proxy;

public class LabelAppService {
}
