/* Stand-in for the platform's ApplicationServiceImpl: the base of a module's application service. */
package com.goldgov.framework.cp.core.application.impl;

import cn.kduck.label.client.domain.entity.BusinessLabel;
import cn.kduck.label.proxy.LabelAppService;

import com.goldgov.framework.cp.core.config.BizConfig;
import com.goldgov.framework.cp.core.dto.DynamicFields;
import com.goldgov.framework.cp.core.util.TagBuildUtils;
import com.goldgov.kduck.base.core.entity.valueobject.Creator;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.proxy.dict.DictionaryItemService;
import com.goldgov.kduck.security.principal.AuthUser;
import com.goldgov.kduck.security.principal.AuthUserHolder;

import java.util.List;

import org.springframework.beans.BeanWrapperImpl;

public abstract class ApplicationServiceImpl<D, Q> {

    private final DictionaryItemService dictService;

    private final LabelAppService labelAppService;

    public ApplicationServiceImpl(DictionaryItemService dictService, LabelAppService labelAppService) {
        this.dictService = dictService;
        this.labelAppService = labelAppService;
    }

    public abstract void saveValidation(D dto);

    public abstract void modifyValidation(D dto);

    public abstract void removeValidation(String[] ids);

    protected abstract BizConfig getConfig();

    protected Creator getCreator() {
        AuthUser user = AuthUserHolder.getAuthUser();
        return new Creator(user.getUserId(), user.getUserDisplayName());
    }

    protected Modifier getModifier() {
        AuthUser user = AuthUserHolder.getAuthUser();
        return new Modifier(user.getUserId(), user.getUserDisplayName());
    }

    protected List<BusinessLabel> convertLabel(DynamicFields dynamicFields) {
        return TagBuildUtils.toLabels(dynamicFields);
    }

    /** Fills the dto's dynamic fields from the labels of the given business id. */
    protected void setDynamicFields(String businessId, D dto, List<BusinessLabel> businessLabels) {
        DynamicFields fields = new DynamicFields();
        businessLabels.stream().filter(label -> businessId.equals(label.getBusinessId()))
                .forEach(label -> fields.put(label.getLabelCode(), label.getLabelValue()));
        new BeanWrapperImpl(dto).setPropertyValue("dynamicFields", fields);
    }
}
