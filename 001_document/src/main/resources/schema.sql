CREATE TABLE IF NOT EXISTS res_document (
    doc_id VARCHAR(64) PRIMARY KEY,
    doc_name VARCHAR(255),
    doc_number VARCHAR(128),
    doc_type VARCHAR(128),
    doc_format VARCHAR(255),
    doc_version VARCHAR(128),
    actype VARCHAR(255),
    customer VARCHAR(255),
    doc_status VARCHAR(32),
    parse_detail VARCHAR(4000),
    latest INT,
    latest_effect INT,
    rev_key VARCHAR(64),
    rev_date TIMESTAMP,
    rev_code VARCHAR(16),
    rev_number INT,
    change_desc VARCHAR(1000),
    create_user_id VARCHAR(64),
    create_user_name VARCHAR(128),
    create_time TIMESTAMP,
    publisher_id VARCHAR(64),
    publisher_name VARCHAR(128),
    publish_time TIMESTAMP,
    approver_id VARCHAR(64),
    approver_name VARCHAR(128),
    approve_time TIMESTAMP,
    file_info VARCHAR(4000)
);

CREATE TABLE IF NOT EXISTS sta_res_document_label (
    business_id VARCHAR(64),
    label_code VARCHAR(128),
    label_value VARCHAR(1000)
);
