/* Stand-in for the platform's label client: the label store of one module. */
package cn.kduck.label.client.domain.serivce;

import cn.kduck.label.client.domain.entity.BusinessLabel;

import com.goldgov.kduck.dao.query.QuerySupport;

import java.util.List;

public interface BusinessLabelService {

    void add(String businessId, List<BusinessLabel> labels);

    List<BusinessLabel> listByBusinessIds(String[] businessIds);

    void deleteByBusinessIds(String[] businessIds);

    /** The ids of the records that carry every one of the labels. */
    QuerySupport businessIdQuery(List<BusinessLabel> labels);
}
