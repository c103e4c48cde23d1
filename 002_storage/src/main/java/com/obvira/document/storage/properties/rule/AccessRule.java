/*
 * Decides whether a path may be accessed. all=true allows everything. Otherwise the
 * comma-separated path fragments and extension list are checked: both must match when both are
 * set, either one alone decides when only it is set, and access is refused when neither is set.
 */
package com.obvira.document.storage.properties.rule;

import com.obvira.document.storage.constant.DocumentAccessACL;

import java.util.Arrays;

import lombok.Data;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @ClassName AccessRule
 **/
@Data
public class AccessRule {

    /**
     * 全部的
     */
    private boolean all = false;

    /**
     * 访问到那个目录
     * -> /local/upload/xxxx_yyyy_zzzz/xxx.jpg
     * ->
     *     -> /local/upload/xxxx_yyyy_zzzz
     *     -> /local/upload/xxxx_yyyy_zzzz/lebd.jpg
     */
    private String path;

    /**
     * 后缀
     */
    private String suffix;

    private DocumentAccessACL acl;

    /**
     * 访问路径是否允许
     */
    public boolean access(String path) {
        if (all) {
            return true;
        }
        // Example: path "/local/upload" and suffix "jpg,png" give true for "/local/upload/a/x.jpg"
        // and false for "/local/upload/a/x.pdf".
        if (StringUtils.isNotBlank(this.path) && StringUtils.isNotBlank(this.suffix)) {
            return pathMatched(path) && suffixMatched(path);
        } else if (StringUtils.isNotBlank(this.path)) {
            return pathMatched(path);
        } else if (StringUtils.isNotBlank(this.suffix)) {
            return suffixMatched(path);
        } else {
            return false;
        }
    }

    private boolean pathMatched(String path) {
        // Uses a substring test, not a prefix test: "/upload" also matches "/a/upload/x". Entries
        // are split but not trimmed, so spaces around commas stay part of each entry.
        return Arrays.stream(this.path.split(",")).filter(ruleUrl -> path.contains(ruleUrl)).count() > 0;
    }

    private boolean suffixMatched(String path) {
        // The extension is taken without the dot and compared case-sensitively, so "x.JPG" does
        // not match "jpg"; a name with no extension matches only an empty entry.
        return ArrayUtils.contains(suffix.split(","), FilenameUtils.getExtension(path));
    }

}
