/*
 * Reply to a chunked upload step: a status string that defaults to "success" unless the
 * two-argument constructor sets it, plus an optional Result carrying the upload session identifier
 * and an end offset.
 */
package com.obvira.document.web.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ChunkFileUploadForVueResponse {
    /**
     * A shared reply with the default status and a null data field.
     */
    public final static ChunkFileUploadForVueResponse SUCCESS = new ChunkFileUploadForVueResponse();

    @ApiModelProperty("上传状态")
    private String status = "success";

    @ApiModelProperty("结果")
    private Result data;

    public ChunkFileUploadForVueResponse() {
    }

    public ChunkFileUploadForVueResponse(Result data) {
        this.data = data;
    }

    public ChunkFileUploadForVueResponse(String status, Result data) {
        this.status = status;
        this.data = data;
    }

    @Setter
    @Getter
    public static class Result{
        public Result() {
        }

        public Result(String session_id, long end_offset) {
            this.session_id = session_id;
            this.end_offset = end_offset;
        }

        @ApiModelProperty("文件上传唯一标识")
        private String session_id;

        @ApiModelProperty("切片文件大小")
        private long end_offset;
    }
}
