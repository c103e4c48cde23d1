/* Stand-in for the platform's label client: one label value of a business record. */
package cn.kduck.label.client.domain.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BusinessLabel {

    private String businessId;

    private String labelCode;

    private String labelValue;
}
