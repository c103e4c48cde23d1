/* Stand-in for the platform's Page: the page asked for (bound from currentPage and pageSize) and the total count found. */
package com.goldgov.kduck.service;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;

@Data
public class Page {

    private int currentPage = 1;

    private int pageSize = 10;

    private long count;

    @JsonIgnore
    public int getFirstResult() {
        return (Math.max(currentPage, 1) - 1) * pageSize;
    }
}
