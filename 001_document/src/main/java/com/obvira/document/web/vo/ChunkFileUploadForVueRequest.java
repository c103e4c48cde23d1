/*
 * Request body for one step of a chunked file upload: phase marks the start, a chunk upload or the
 * finish, and the other fields describe the file and its upload session.
 */
package com.obvira.document.web.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@ApiModel("VUE切片上传文件对象")
@Getter
@Setter
public class ChunkFileUploadForVueRequest{

    @ApiModelProperty(value = "阶段", required = true)
    @NotNull
    private Phase phase;

    @ApiModelProperty("文件类型")
    private String mime_type;

    @ApiModelProperty(value = "文件大小",example = "0")
    private long size;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("文件上传唯一标识")
    private String session_id;

    private String id;

    /**
     * Returns false when phase is null, because the enum constant is compared against the field
     * rather than the other way round.
     */
    public boolean isStart(){
        return Phase.start.equals(this.phase);
    }

    public boolean isFinish(){
        return Phase.finish.equals(this.phase);
    }


    public enum Phase{
        start,upload, finish
    }
}
