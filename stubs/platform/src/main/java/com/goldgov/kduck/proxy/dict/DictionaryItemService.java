/* Stand-in for the platform's dictionary service: a plain bean; the project calls none of its members. */
package com.goldgov.kduck.proxy.dict;

public class DictionaryItemService {
}
