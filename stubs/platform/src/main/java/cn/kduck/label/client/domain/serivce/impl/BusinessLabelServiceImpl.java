/* Stand-in for the platform's label client: the label store on a table of (business_id, label_code, label_value). */
package cn.kduck.label.client.domain.serivce.impl;

import cn.kduck.label.client.domain.entity.BusinessLabel;
import cn.kduck.label.client.domain.serivce.BusinessLabelService;

import com.goldgov.kduck.dao.query.QuerySupport;
import com.goldgov.kduck.dao.sqlbuilder.ConditionBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class BusinessLabelServiceImpl implements BusinessLabelService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    protected abstract String getTableName();

    @Override
    public void add(String businessId, List<BusinessLabel> labels) {
        deleteByBusinessIds(new String[]{businessId});
        labels.forEach(label -> jdbcTemplate.update("INSERT INTO " + getTableName()
                + " (business_id, label_code, label_value) VALUES (?, ?, ?)", businessId, label.getLabelCode(), label.getLabelValue()));
    }

    @Override
    public List<BusinessLabel> listByBusinessIds(String[] businessIds) {
        ConditionBuilder where = new ConditionBuilder().add("business_id", ConditionBuilder.ConditionType.IN, businessIds);
        return jdbcTemplate.query("SELECT * FROM " + getTableName() + where.toWhere(),
                new BeanPropertyRowMapper<>(BusinessLabel.class), where.getParams().toArray());
    }

    @Override
    public void deleteByBusinessIds(String[] businessIds) {
        ConditionBuilder where = new ConditionBuilder().add("business_id", ConditionBuilder.ConditionType.IN, businessIds);
        jdbcTemplate.update("DELETE FROM " + getTableName() + where.toWhere(), where.getParams().toArray());
    }

    @Override
    public QuerySupport businessIdQuery(List<BusinessLabel> labels) {
        List<Object> params = new ArrayList<>();
        labels.forEach(label -> {
            params.add(label.getLabelCode());
            params.add(label.getLabelValue());
        });
        params.add(labels.size());
        return new QuerySupport("SELECT business_id FROM " + getTableName() + " WHERE "
                + String.join(" OR ", Collections.nCopies(labels.size(), "(label_code = ? AND label_value = ?)"))
                + " GROUP BY business_id HAVING COUNT(*) = ?", params.toArray());
    }
}
