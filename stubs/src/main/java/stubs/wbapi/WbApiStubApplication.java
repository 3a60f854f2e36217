package stubs.wbapi;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * STAND-IN for the WB API server (the QA host that RestExtention calls), which can't be had here.
 * It serves every call RestExtention makes from wbapi-data.json, one record a customer number, and
 * keeps updates (consent, status, e-mail address, password) in memory while it runs. It answers 401
 * without a Bearer token (the token is not verified) and 404 for a customer it doesn't hold. Port:
 * server.port, 8090 unless set.
 */
@SpringBootApplication
@RestController
@RequestMapping("/WB/api")
public class WbApiStubApplication implements WebMvcConfigurer {

	private final Map<String, Map<String, Object>> customers;

	public WbApiStubApplication(ObjectMapper mapper) throws IOException {
		try (InputStream in = WbApiStubApplication.class.getResourceAsStream("/wbapi-data.json")) {
			customers = mapper.readValue(in, new TypeReference<Map<String, Map<String, Object>>>() {});
		}
	}

	public static void main(String[] args) {
		SpringApplication app = new SpringApplication(WbApiStubApplication.class);
		app.setDefaultProperties(Map.of("server.port", "8090"));
		app.run(args);
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(new HandlerInterceptor() {
			@Override
			public boolean preHandle(HttpServletRequest req, HttpServletResponse res, Object handler) {
				String auth = req.getHeader("Authorization");
				if (auth != null && auth.startsWith("Bearer ") && !auth.substring(7).isBlank())
					return true;
				res.setStatus(HttpStatus.UNAUTHORIZED.value());
				return false;
			}
		});
	}

	private Map<String, Object> customer(String custNum) {
		Map<String, Object> customer = customers.get(custNum);
		if (customer == null)
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No customer " + custNum);
		return customer;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String custNum, String key) {
		return (List<Map<String, Object>>) customer(custNum).get(key);
	}

	private static Map<String, Object> find(List<Map<String, Object>> items, Predicate<Map<String, Object>> match) {
		return items.stream().filter(match).findFirst()
				.orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
	}

	private static boolean is(Map<String, Object> item, String key, Object value) {
		return String.valueOf(item.get(key)).trim().equals(String.valueOf(value));
	}

	private Map<String, Object> activeAddress(String custNum) {
		return find(list(custNum, "addresses"), a -> is(a, "status", "active"));
	}

	@GetMapping("/Customer/v1/{customer}")
	public Object getCustomer(@PathVariable String customer) {
		return customer(customer).get("customer");
	}

	@GetMapping("/Customer/v1/{customer}/Addresses")
	public List<Map<String, Object>> getAddressList(@PathVariable String customer) {
		return list(customer, "addresses").stream().map(a -> Map.of("id", a.get("id"), "status", a.get("status"))).toList();
	}

	@GetMapping("/Customer/v1/{customer}/Addresses/{id}")
	public Map<String, Object> getAddress(@PathVariable String customer, @PathVariable int id) {
		return find(list(customer, "addresses"), a -> is(a, "id", id));
	}

	@PutMapping("/Customer/v1/{customer}/Consent")
	public synchronized Map<String, Object> updateConsent(@PathVariable String customer, @RequestBody Map<String, Object> body) {
		Map<String, Object> address = activeAddress(customer);
		address.put("consent", body.get("consent"));
		return address;
	}

	@PutMapping("/Customer/v1/{customer}/Email")
	public synchronized Map<String, Object> updateEmail(@PathVariable String customer, @RequestBody Map<String, Object> body) {
		Map<String, Object> address = activeAddress(customer);
		address.put("email", body.get("email"));
		return address;
	}

	@SuppressWarnings("unchecked")
	@PutMapping("/Customer/v1/{customer}/Status")
	public synchronized Object updateStatus(@PathVariable String customer, @RequestBody Map<String, Object> body) {
		Map<String, Object> record = (Map<String, Object>) customer(customer).get("customer");
		record.put("status", body.get("status"));
		return record;
	}

	/**
	 * 400 when the current password does not match the one held.
	 */
	@PutMapping("/Customer/v1/{customer}/Password")
	public synchronized void updatePassword(@PathVariable String customer, @RequestBody Map<String, Object> body) {
		Map<String, Object> record = customer(customer);
		if (!Objects.equals(record.get("password"), body.get("currentPassword")))
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Current password does not match");
		record.put("password", body.get("newPassword"));
		record.put("passwordTemporary", body.get("temporary"));
	}

	@GetMapping("/Product/v1/{customer}")
	public List<Map<String, Object>> getProducts(@PathVariable String customer) {
		return list(customer, "products");
	}

	@GetMapping("/Product/v1/{customer}/Demand/{type}/{id}")
	public Map<String, Object> getDemandProduct(@PathVariable String customer, @PathVariable String type, @PathVariable int id,
			@RequestParam String fund) {
		return find(list(customer, "demandProducts"), p -> is(p, "type", type) && is(p, "id", id) && is(p, "fund", fund));
	}

	@GetMapping("/Product/v1/{customer}/Term/{type}/{id}")
	public Map<String, Object> getTermProduct(@PathVariable String customer, @PathVariable String type, @PathVariable int id) {
		return find(list(customer, "termProducts"), p -> is(p, "type", type) && is(p, "id", id));
	}

	@GetMapping("/Product/v1/{customer}/RegisteredPlans")
	public List<Map<String, Object>> getRegisteredPlans(@PathVariable String customer) {
		return list(customer, "registeredPlans");
	}

	/**
	 * The customer's transactions on the account of this category, type and id, dated from
	 * startDate to endDate ("yyyy-MM-dd") inclusive, oldest first.
	 */
	@PostMapping("/Product/v1/GetTransactions")
	public List<Map<String, Object>> getTransactions(@RequestBody Map<String, Object> body) {
		String start = (String) body.get("startDate");
		String end = (String) body.get("endDate");
		return list(String.valueOf(body.get("customerNumber")), "transactions").stream()
				.filter(t -> is(t, "category", body.get("category")) && is(t, "type", body.get("type")) && is(t, "id", body.get("id")))
				.filter(t -> ((String) t.get("effectiveDate")).compareTo(start) >= 0 && ((String) t.get("effectiveDate")).compareTo(end) <= 0)
				.toList();
	}

	@GetMapping("/Transfer/v1/{customer}/MemberAccounts")
	public List<Map<String, Object>> getMemberAccounts(@PathVariable String customer) {
		return list(customer, "memberTransferAccounts");
	}

	@GetMapping("/Transfer/v1/{customer}/LinkedAccounts")
	public List<Map<String, Object>> getLinkedAccounts(@PathVariable String customer) {
		return list(customer, "linkedAccounts");
	}

	/**
	 * The future-dated transfers the customer sees on owner's accounts; none for an owner it doesn't
	 * share accounts with.
	 */
	@SuppressWarnings("unchecked")
	@GetMapping("/Transfer/v1/{customer}/FutureDated/{owner}")
	public Object getFutureDated(@PathVariable String customer, @PathVariable String owner) {
		return ((Map<String, Object>) customer(customer).get("futureDatedTransfers")).getOrDefault(owner, List.of());
	}
}
