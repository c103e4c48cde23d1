/* Stand-in for the platform's label client: the label operations of a module, on its label store. */
package cn.kduck.label.client.application.impl;

import cn.kduck.label.client.domain.entity.BusinessLabel;
import cn.kduck.label.client.domain.serivce.BusinessLabelService;

import com.goldgov.kduck.dao.query.QuerySupport;

import java.util.List;

public abstract class BusinessLabelAppServiceImpl {

    public abstract BusinessLabelService getBusinessLabelService();

    public QuerySupport listByBusinessLabel(List<BusinessLabel> labels) {
        return getBusinessLabelService().businessIdQuery(labels);
    }

    public List<BusinessLabel> listByBusinessIds(String[] businessIds) {
        return getBusinessLabelService().listByBusinessIds(businessIds);
    }

    public void addBusinessLabel(String businessId, List<BusinessLabel> labels) {
        getBusinessLabelService().add(businessId, labels);
    }

    public void deleteBusinessLabel(String[] businessIds) {
        getBusinessLabelService().deleteByBusinessIds(businessIds);
    }
}
