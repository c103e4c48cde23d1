/*
 * Holds the fixed document configuration as a singleton reached through INSTANCE, since the
 * constructor is private.
 */
package com.obvira.document.config;

import com.goldgov.framework.cp.core.config.BizConfig;
import com.goldgov.framework.cp.core.dto.OptionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResDocumentConfig implements BizConfig<ResDocumentConfig> {

	/**
	 * Process definition key that ResDocumentAppServiceImpl passes when starting or resubmitting
	 * approval.
	 */
	public static final String BPM_DEF_KEY = "documentApply";

	private ResDocumentConfig(){}

	public static final BizConfig INSTANCE = new ResDocumentConfig();


	@Override
	public Map<String, List<OptionItem>> fixDictItems() {
		return new HashMap<>();
	}

	@Override
	public String bizCode() {
		return "resDocument";
	}


	@Override
	public boolean containsLinkObject() {
		return false;
	}

	@Override
	public boolean containsValueObject() {
		return false;
	}

	/**
	 * Returning false turns off each label branch in ResDocumentAppServiceImpl.
	 */
	@Override
	public boolean containsDynamicFields(){
		return false;
	}

}
